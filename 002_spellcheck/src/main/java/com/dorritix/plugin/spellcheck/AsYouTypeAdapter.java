/*
 * Per-component adapter that SpellCheckAsYouType creates for each text component; it paints with
 * FilteredWavyUnderlinePainter, suppresses errors when clearing underlines, and reacts when the
 * highlighter is replaced.
 */
package com.dorritix.plugin.spellcheck;

import com.ralvanix.rapidSpell.desktop.TextBoxUtilityAdapter;
import com.ralvanix.rapidSpell.desktop.WavyUnderlinePainter;

import java.beans.PropertyChangeEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class AsYouTypeAdapter extends TextBoxUtilityAdapter
{
	private final SpellCheckAsYouType owner;

	public AsYouTypeAdapter(final JTextComponent p_textComponent, final SpellCheckAsYouType p_owner)
	{
		super(p_textComponent);
		owner = p_owner;
	}

	@Override
	protected WavyUnderlinePainter getNewWavyUnderlinePainter()
	{
		return new FilteredWavyUnderlinePainter();
	}

	@Override
	public void removeAllUnderlines()
	{
		try
		{
			super.removeAllUnderlines();
		}
		catch (final Throwable th)
		{
			// ignore
		}
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt)
	{
		// A new non-null highlighter skips the superclass handling; instead the owner's refresh,
		// which detaches every adapter and re-attaches the components, is queued to run after this
		// event returns.
		if (evt.getPropertyName().equals("highlighter") && evt.getNewValue() != null)
		{
			// re-attach the adapters later on the event thread
			SwingUtilities.invokeLater(() -> {
				owner.refresh();
			});
		}
		else
		{
			super.propertyChange(evt);
		}
	}
}
