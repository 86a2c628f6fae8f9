// Stand-in for the host application's message boxes, on top of JOptionPane.
package com.dorritix.gui;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class OptionPane {

    public static Frame getFrameForComponent(Component component) {
        return JOptionPane.getFrameForComponent(component);
    }

    public static void showMessage(Component parent, Object message, String title, int messageType, boolean modal) {
        JDialog dialog = new JOptionPane(message, messageType).createDialog(parent, title);
        dialog.setModal(modal);
        dialog.setVisible(true);
    }
}
