// Stand-in for the spell-check library: draws a red wave under a misspelled word.
package com.ralvanix.rapidSpell.desktop;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

public class WavyUnderlinePainter implements Highlighter.HighlightPainter {

    public void paint(Graphics g, int offs0, int offs1, Shape bounds, JTextComponent c) {
        try {
            Rectangle start = c.modelToView2D(offs0).getBounds();
            Rectangle end = c.modelToView2D(offs1).getBounds();
            // A word broken over two lines is underlined to the end of its first line.
            int right = end.y == start.y ? end.x : bounds.getBounds().x + bounds.getBounds().width;
            int y = start.y + start.height - 3;
            g.setColor(Color.RED);
            for (int x = start.x; x + 2 <= right; x += 2) {
                int up = (x - start.x) / 2 % 2 * 2;
                g.drawLine(x, y + up, x + 2, y + 2 - up);
            }
        } catch (BadLocationException e) {
            // the text changed under the highlight; it is drawn again after the next check
        }
    }
}
