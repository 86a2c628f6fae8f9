/*
 * Paints the spell-check wavy underline only when the text at the start offset has neither the
 * excluded style attributes nor an anchor tag, and discards any error raised by the inherited
 * painting.
 */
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
 * Underline painter that skips text with excluded attributes and hyperlinks.
 */
public class FilteredUnderlinePainter extends WavyUnderlinePainter {

	int thickness = 3;

	public void paint(Graphics g, int offs0, int offs1, Shape bounds,
			JTextComponent c) {
		// check attribute set
		AttributeSet attrset = TextStyles.getExcludedAttributes();
		// Only styled documents are inspected; any other document type goes straight to painting.
		if (c.getDocument() instanceof StyledDocument) {
			// The decision uses only the character element at offs0; the rest of the range up to
			// offs1 is not examined.
			if (attrset != null && ((StyledDocument) c.getDocument()).getCharacterElement(
					offs0).getAttributes().containsAttributes(attrset))
				return;
			if (c.getDocument() instanceof HTMLDocument) {
				HTMLDocument doc = (HTMLDocument) c.getDocument();
				Element elem = doc.getCharacterElement(offs0);
				AttributeSet elemSet = elem.getAttributes();
				// An A key among the element's attributes marks text inside a hyperlink.
				Object result = elemSet.getAttribute(HTML.Tag.A);
				if (result != null) {
					// Hyperlink - don't spellcheck
					return;
				}
			}
		}

		// Any Throwable from the inherited painter is discarded, so a failed underline never
		// escapes the paint call.
		try {
			super.paint(g, offs0, offs1, bounds, c);
		} catch (Throwable th) {
		}
	}
}
