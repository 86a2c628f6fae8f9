// Stand-in for the spell-check library's dialog: steps through the misspelled words of the components it checks,
// shows each with suggestions, and does what the user answers.
package com.ralvanix.rapidSpell.desktop;

import com.ralvanix.rapidSpell.BadWord;
import com.ralvanix.rapidSpell.RapidSpellChecker;
import com.ralvanix.rapidSpell.event.SpellCheckEvent;
import com.ralvanix.rapidSpell.event.SpellCheckListener;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class RapidSpellGUI extends JDialog implements SpellCheckerSettings {

    protected JTextArea queryWordPane = new JTextArea();
    protected JList<String> suggestionsList = new JList<>();
    protected JLabel notInDictionaryLabel = new JLabel("Not in Dictionary:");
    protected JLabel suggestionsLabel = new JLabel("Suggestions:");
    protected JButton ignoreButton = new JButton("Ignore");
    protected JButton ignoreAllButton = new JButton("Ignore All");
    protected JButton addButton = new JButton("Add");
    protected JButton changeButton = new JButton("Change");
    protected JButton changeAllButton = new JButton("Change All");
    protected JButton cancelButton = new JButton("Cancel");
    protected JCheckBox suggestionFinderCheckBox = new JCheckBox("Find Suggestions?", true);
    protected boolean findSuggestions = true;
    protected RapidSpellChecker theSpellChecker = new RapidSpellChecker();
    /** When false, the dialog stays open at the end of the check, for a check that follows. */
    protected boolean disposeAtEnd = true;

    private final List<SpellCheckListener> listeners = new ArrayList<>();
    /** Change All's replacements, for the rest of the dialog's life. */
    private final Map<String, String> replacements = new HashMap<>();
    private boolean showFinishedMessageBox = true;
    private boolean cancelled;
    private boolean built;
    private List<JTextComponent> components = Collections.emptyList();
    private int index;
    private int position;
    private BadWord badWord;

    /** One of the listener's answer events. */
    private interface Answer {
        void tell(SpellCheckListener listener, SpellCheckEvent event, BadWord word);
    }

    public RapidSpellGUI() {
        setTitle("Spell Check");
        suggestionFinderCheckBox.addActionListener(e -> findSuggestions = suggestionFinderCheckBox.isSelected());
        ignoreButton.addActionListener(e -> answer(SpellCheckListener::spellCheckIgnore, null));
        ignoreAllButton.addActionListener(e -> {
            theSpellChecker.ignoreAll(badWord.word);
            answer(SpellCheckListener::spellCheckIgnoreAll, null);
        });
        addButton.addActionListener(e -> {
            theSpellChecker.getUserDictionary().add(badWord.word);
            answer(SpellCheckListener::spellCheckAdd, null);
        });
        changeButton.addActionListener(e -> answer(SpellCheckListener::spellCheckChange, replacement()));
        changeAllButton.addActionListener(e -> {
            String replacement = replacement();
            replacements.put(badWord.word, replacement);
            answer(SpellCheckListener::spellCheckChangeAll, replacement);
        });
        cancelButton.addActionListener(e -> cancel());
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
    }

    public RapidSpellChecker getRapidSpellChecker() {
        return theSpellChecker;
    }

    public RapidSpellChecker getCheckerEngine() {
        return theSpellChecker;
    }

    public void addSpellCheckListener(SpellCheckListener listener) {
        listeners.add(listener);
    }

    public void setShowFinishedMessageBox(boolean show) {
        showFinishedMessageBox = show;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void check(JTextComponent component) {
        check(Collections.singletonList(component));
    }

    /** Returns at once: the words are looked for in a later event on the event thread. */
    public void check(List<? extends JTextComponent> components) {
        this.components = new ArrayList<>(components);
        index = 0;
        position = 0;
        cancelled = false;
        for (SpellCheckListener listener : new ArrayList<>(listeners))
            listener.spellCheckStarted(new SpellCheckEvent(this));
        SwingUtilities.invokeLater(this::findNext);
    }

    /** A plain layout of the dialog's parts. */
    public void buildGUI() {
        Box words = Box.createVerticalBox();
        for (JComponent part : new JComponent[] { notInDictionaryLabel, queryWordPane, suggestionsLabel,
                new JScrollPane(suggestionsList), suggestionFinderCheckBox })
            words.add(part);
        JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
        for (JButton button : new JButton[] { ignoreButton, ignoreAllButton, addButton, changeButton, changeAllButton,
                cancelButton })
            buttons.add(button);
        getContentPane().add(words, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.LINE_END);
    }

    /** Shows the next misspelled word, making Change All's changes on the way, or ends the check. */
    private void findNext() {
        while (index < components.size()) {
            JTextComponent component = components.get(index);
            BadWord word = theSpellChecker.findBadWords(component.getDocument()).stream()
                    .filter(w -> w.start >= position).findFirst().orElse(null);
            if (word == null) {
                index++;
                position = 0;
            } else if (replacements.containsKey(word.word)) {
                position = change(component, word, replacements.get(word.word));
            } else {
                show(component, word);
                return;
            }
        }
        if (disposeAtEnd)
            dispose();
        finished();
        if (showFinishedMessageBox)
            JOptionPane.showMessageDialog(getOwner(), "The spelling check is complete.");
    }

    private void show(JTextComponent component, BadWord word) {
        if (!built)
            buildGUI();
        built = true;
        badWord = word;
        component.select(word.start, word.end);
        queryWordPane.setText(word.word);
        suggestionsList.setListData(findSuggestions ? theSpellChecker.suggest(word.word).toArray(new String[0])
                : new String[0]);
        suggestionsList.setSelectedIndex(0);
        for (JButton button : new JButton[] { ignoreButton, ignoreAllButton, changeButton, changeAllButton })
            button.setEnabled(true);
        addButton.setEnabled(theSpellChecker.getUserDictionary() != null && theSpellChecker.getUserDictionary().isValid());
        if (isVisible())
            return;
        pack();
        setLocationRelativeTo(component);
        setVisible(true);
    }

    /** The query pane's text when the user edited it, else the selected suggestion. */
    private String replacement() {
        String typed = queryWordPane.getText();
        String suggestion = suggestionsList.getSelectedValue();
        return typed.equals(badWord.word) && suggestion != null ? suggestion : typed;
    }

    private int change(JTextComponent component, BadWord word, String replacement) {
        component.select(word.start, word.end);
        component.replaceSelection(replacement);
        return word.start + replacement.length();
    }

    private void answer(Answer event, String replacement) {
        BadWord word = badWord;
        for (SpellCheckListener listener : new ArrayList<>(listeners))
            event.tell(listener, new SpellCheckEvent(this), word);
        position = replacement == null ? word.end : change(components.get(index), word, replacement);
        findNext();
    }

    private void cancel() {
        cancelled = true;
        dispose();
        finished();
    }

    private void finished() {
        for (SpellCheckListener listener : new ArrayList<>(listeners))
            listener.spellCheckFinished(new SpellCheckEvent(this));
    }
}
