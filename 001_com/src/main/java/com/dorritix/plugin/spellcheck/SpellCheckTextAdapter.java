/*
 * Adapts one text component for as-you-type checking, painting underlines with
 * FilteredUnderlinePainter. When the component's highlighter is replaced, it schedules a
 * TextUpdateTask on the event thread that rebuilds the owning instance's adapters.
 */
package com.dorritix.plugin.spellcheck;

import com.ralvanix.rapidSpell.desktop.TextBoxUtilityAdapter;
import com.ralvanix.rapidSpell.desktop.WavyUnderlinePainter;

import java.beans.PropertyChangeEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class SpellCheckTextAdapter extends TextBoxUtilityAdapter {

    SpellCheckAsYouTypeInstance spellCheckInstance;

    public SpellCheckTextAdapter(JTextComponent comp,
	    SpellCheckAsYouTypeInstance instance) {
	super(comp);
	this.spellCheckInstance = instance;
    }

    protected WavyUnderlinePainter getNewWavyUnderlinePainter() {
	return new FilteredUnderlinePainter();
    }

    public void removeAllUnderlines() {
	try {
	    super.removeAllUnderlines();
	} catch (Throwable th) {
	    // failures while removing underlines are ignored
	}
    }

    /**
     * A non-null new highlighter is not passed to the base handler; the deferred refresh
     * reattaches every component instead, after the current event finishes.
     */
    public void propertyChange(final PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("highlighter")
		&& evt.getNewValue() != null) {
	    SwingUtilities.invokeLater(new TextUpdateTask(this));
	} else {
	    super.propertyChange(evt);
	}
    }
}
