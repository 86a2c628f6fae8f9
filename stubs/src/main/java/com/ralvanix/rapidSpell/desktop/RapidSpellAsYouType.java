// Stand-in for the spell-check library: checks text components as the user types, and underlines the
// misspelled words.
package com.ralvanix.rapidSpell.desktop;

import com.ralvanix.rapidSpell.BadWord;
import com.ralvanix.rapidSpell.RapidSpellChecker;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public class RapidSpellAsYouType implements DocumentListener, SpellCheckerSettings {

    private final RapidSpellChecker checker = new RapidSpellChecker();
    private final List<TextBoxUtilityAdapter> adapters = new ArrayList<>();
    private JTextComponent[] textComponents;
    private boolean checkAsYouType = true;

    public RapidSpellChecker getRapidSpellChecker() {
        return checker;
    }

    public JTextComponent[] getTextComponents() {
        return textComponents;
    }

    public void setTextComponent(JTextComponent component) {
        setTextComponents(component == null ? null : new JTextComponent[] { component });
    }

    /**
     * Removes the underlines of the adapters made before, then makes and attaches an adapter for each component
     * and checks its text.
     */
    public void setTextComponents(JTextComponent[] components) {
        for (TextBoxUtilityAdapter adapter : adapters)
            adapter.removeAllUnderlines();
        adapters.clear();
        textComponents = components;
        if (components == null)
            return;
        for (JTextComponent component : components) {
            if (component == null)
                continue;
            TextBoxUtilityAdapter adapter = createNewTextBoxUtilityAdapter(component);
            component.getDocument().addDocumentListener(adapter);
            component.addPropertyChangeListener(adapter);
            component.addMouseListener(adapter);
            adapter.addDocumentListener(this);
            adapters.add(adapter);
        }
        forceCheckAll();
    }

    protected TextBoxUtilityAdapter createNewTextBoxUtilityAdapter(JTextComponent component) {
        return new TextBoxUtilityAdapter(component);
    }

    public void forceCheckAll() {
        for (TextBoxUtilityAdapter adapter : adapters)
            check(adapter);
    }

    private void check(TextBoxUtilityAdapter adapter) {
        adapter.removeAllUnderlines();
        if (!checkAsYouType)
            return;
        try {
            for (BadWord word : checker.findBadWords(adapter.textComponent.getDocument()))
                adapter.underline(word);
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setCheckAsYouType(boolean checkAsYouType) {
        this.checkAsYouType = checkAsYouType;
        forceCheckAll();
    }

    /** Ends the checking: the underlines go and every adapter is detached. */
    public void dispose() {
        for (TextBoxUtilityAdapter adapter : adapters) {
            adapter.removeAllUnderlines();
            adapter.removeDocumentListener(this);
            adapter.textComponent.getDocument().removeDocumentListener(adapter);
            adapter.textComponent.removePropertyChangeListener(adapter);
            adapter.textComponent.removeMouseListener(adapter);
        }
        adapters.clear();
        textComponents = null;
    }

    public void insertUpdate(DocumentEvent e) {
        documentChanged(e);
    }

    public void removeUpdate(DocumentEvent e) {
        documentChanged(e);
    }

    public void changedUpdate(DocumentEvent e) {
        documentChanged(e);
    }

    /** The changed component is checked again once the change is done. */
    private void documentChanged(DocumentEvent e) {
        SwingUtilities.invokeLater(() -> {
            for (TextBoxUtilityAdapter adapter : new ArrayList<>(adapters))
                if (adapter.textComponent.getDocument() == e.getDocument())
                    check(adapter);
        });
    }
}
