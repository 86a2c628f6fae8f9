// Stand-in for the host application: its start. A frame with two editors; the spell-check plug-in is loaded by its
// class name, registered and initialised, checks both editors as you type, and the Spell Check button runs its
// dialog over them. Preferences and the user come from system properties (see README.md).
package com.dorritix;

import com.dorritix.core.AbstractApplication;
import com.dorritix.gui.TextStyles;
import com.dorritix.module.AbstractPluggableModule;
import com.dorritix.services.GlobalPoolInterface;
import com.dorritix.services.SpellCheckInterface;
import com.dorritix.services.UserPreferenceDataInterface;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import preferences.UserPreferenceData;

public class HostApplication extends AbstractApplication implements ModuleHost {

    private static final String PLUGIN = "com.dorritix.plugin.spellcheck.RapidSpellCheckPlugin";

    public final List<AbstractPluggableModule> modules = new ArrayList<>();
    private final UserPreferenceData preferences;
    private final GlobalPoolInterface globalPool;

    public HostApplication(UserPreferenceData preferences, String userIDCode) {
        this.preferences = preferences;
        this.globalPool = () -> userIDCode;
    }

    public UserPreferenceDataInterface getUserPreferenceData() {
        return preferences;
    }

    public GlobalPoolInterface getGlobalPool() {
        return globalPool;
    }

    public void addModule(AbstractPluggableModule module) {
        modules.add(module);
    }

    public static void main(String[] args) throws Exception {
        UserPreferenceData preferences = new UserPreferenceData();
        preferences.spellCheckFlags = Integer.getInteger("host.spellCheckFlags", 0);
        preferences.dictionaryIndex = Integer.getInteger("host.dictionaryIndex", 0);
        preferences.sharedComputer = Boolean.getBoolean("host.sharedComputer");
        HostApplication application = new HostApplication(preferences, System.getProperty("host.userId", "1"));
        SwingUtilities.invokeAndWait(() -> {
            try {
                application.start();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot start with " + PLUGIN, e);
            }
        });
    }

    private void start() throws Exception {
        JFrame frame = new JFrame("Host application");
        JTextPane pane = new JTextPane();
        pane.setContentType("text/html");
        pane.setText("<html><body><p>Thiss text has an errror, a <a href=\"help\">linkk</a>, a wrongg run "
                + "that the host keeps out of spell checking, and abc123.</p></body></html>");
        String text = pane.getText(0, pane.getDocument().getLength());
        pane.getStyledDocument().setCharacterAttributes(text.indexOf("wrongg"), 6,
                TextStyles.getExcludedAttributes(), false);
        JTextArea area = new JTextArea("Anothr editor, with a mispelled word.", 4, 40);
        JTextComponent[] editors = { pane, area };

        AbstractPluggableModule module = (AbstractPluggableModule) Class.forName(PLUGIN)
                .getConstructor(Frame.class, GlobalPoolInterface.class, AbstractApplication.class)
                .newInstance(frame, globalPool, this);
        module.initialize();
        SpellCheckInterface spellCheck = (SpellCheckInterface) module;
        spellCheck.getSpellCheckAsYouTypeInstance(false).setSpellCheckAsYouTypeComponents(editors);

        JButton button = new JButton("Spell Check");
        button.addActionListener(e -> spellCheck.getSpellCheckInstance(false).check(editors));
        JPanel panel = new JPanel(new GridLayout(0, 1, 0, 5));
        panel.add(new JScrollPane(pane));
        panel.add(new JScrollPane(area));
        frame.add(panel, BorderLayout.CENTER);
        frame.add(button, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(520, 320);
        frame.setVisible(true);
    }
}
