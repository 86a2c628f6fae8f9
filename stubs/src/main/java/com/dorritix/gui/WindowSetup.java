// Stand-in for the host application's window settings.
package com.dorritix.gui;

import java.awt.Dialog;
import java.awt.Window;

public class WindowSetup {

    public static void apply(Window window, boolean resizable, boolean alwaysOnTop) {
        if (window instanceof Dialog)
            ((Dialog) window).setResizable(resizable);
        window.setAlwaysOnTop(alwaysOnTop);
    }
}
