// Stand-in for the host application's text styles: the style of text it keeps out of spell checking.
package com.dorritix.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;

public class TextStyles {

    private static final SimpleAttributeSet EXCLUDED = new SimpleAttributeSet();

    static {
        EXCLUDED.addAttribute("spellCheckExcluded", Boolean.TRUE);
    }

    public static AttributeSet getExcludedAttributes() {
        return EXCLUDED;
    }
}
