package com.dorritix.plugin.spellcheck;

import com.ralvanix.rapidSpell.desktop.WavyUnderlinePainter;
import com.dorritix.gui.TextStyles;

import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Wavy underline painter that skips text styled with the attributes from
 * TextStyles.getExcludedAttributes() and hyperlink text in HTML documents.
 */
public class FilteredWavyUnderlinePainter extends WavyUnderlinePainter
{
	int waveHeight = 3;

	@Override
	public void paint(final Graphics g, final int startOffset, final int endOffset, final Shape bounds, final JTextComponent component)
	{
		// Only the style at the start offset is checked, so each range is painted or skipped as a
		// whole.
		final AttributeSet excludedAttributes = TextStyles.getExcludedAttributes();
		// characters carrying these attributes get no underline
		if (component.getDocument() instanceof StyledDocument)
		{
			final StyledDocument styledDoc = (StyledDocument) component.getDocument();
			final Element e = styledDoc.getCharacterElement(startOffset);
			if (excludedAttributes != null && e.getAttributes().containsAttributes(excludedAttributes))
			{
				return;
			}

			// Hyperlinks and similar elements also must not have wavy underlines!
			if (component.getDocument() instanceof HTMLDocument)
			{
				if (((HTMLDocument) component.getDocument()).getCharacterElement(startOffset).getAttributes().getAttribute(HTML.Tag.A) != null)
				{
					// Hyperlink!
					return;
				}
			}
		}

		// Painting errors are swallowed, so one bad range does not break repainting of the whole
		// component.
		try
		{
			super.paint(g, startOffset, endOffset, bounds, component);
		}
		catch (final Throwable t)
		{
			// ignore
		}
	}
}
