// Stand-in for the spell-check library: joins one text component to the as-you-type checker. It passes the
// document's changes on to its listeners and holds the component's underlines.
package com.ralvanix.rapidSpell.desktop;

import com.ralvanix.rapidSpell.BadWord;

import java.awt.event.MouseAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

public class TextBoxUtilityAdapter extends MouseAdapter implements DocumentListener, PropertyChangeListener {

    protected final JTextComponent textComponent;
    private final List<DocumentListener> listeners = new ArrayList<>();
    private final List<Object> underlines = new ArrayList<>();
    private Highlighter highlighter;

    public TextBoxUtilityAdapter(JTextComponent textComponent) {
        this.textComponent = textComponent;
    }

    public void addDocumentListener(DocumentListener listener) {
        listeners.add(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        listeners.remove(listener);
    }

    protected WavyUnderlinePainter getNewWavyUnderlinePainter() {
        return new WavyUnderlinePainter();
    }

    void underline(BadWord word) throws BadLocationException {
        if (underlines.isEmpty())
            highlighter = textComponent.getHighlighter();
        if (highlighter != null)
            underlines.add(highlighter.addHighlight(word.start, word.end, getNewWavyUnderlinePainter()));
    }

    public void removeAllUnderlines() {
        // Underlines on a highlighter that the component no longer uses are gone with it.
        if (highlighter == textComponent.getHighlighter())
            for (Object underline : underlines)
                highlighter.removeHighlight(underline);
        underlines.clear();
    }

    public void insertUpdate(DocumentEvent e) {
        for (DocumentListener listener : new ArrayList<>(listeners))
            listener.insertUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
        for (DocumentListener listener : new ArrayList<>(listeners))
            listener.removeUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
        for (DocumentListener listener : new ArrayList<>(listeners))
            listener.changedUpdate(e);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (!"document".equals(evt.getPropertyName()))
            return;
        if (evt.getOldValue() instanceof Document)
            ((Document) evt.getOldValue()).removeDocumentListener(this);
        if (evt.getNewValue() instanceof Document)
            ((Document) evt.getNewValue()).addDocumentListener(this);
    }
}
