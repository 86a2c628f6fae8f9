/*
 * One as-you-type checker shared by many text components. Components are added to or removed from
 * a private list, and syncTextComponents detaches the current adapters and hands the whole list
 * back to the base class. scheduleSync merges repeated requests into one deferred sync on the
 * event thread.
 */
package com.ralvanix.rapidSpell.desktop;

import com.dorritix.plugin.spellcheck.SpellCheckAsYouTypeInstance;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class SpellCheckAsYouTypeSharedInstance extends SpellCheckAsYouTypeInstance {

    private ArrayList<JTextComponent> components = new ArrayList<JTextComponent>();
    JTextComponent lastComponent = null;
    boolean pendingCheck = false;
    boolean scheduled = false;

    /**
     * Further requests are dropped until the queued task has run and cleared the flag.
     */
    public void scheduleSync() {
        if (scheduled)
            return;
        scheduled = true;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                pendingCheck = true;
                lastComponent = null;
                syncTextComponents();
                scheduled = false;
            }
        });
    }

    /**
     * Components are cleared before reattachment only when some are currently attached.
     */
    public void syncTextComponents() {
        if (getTextComponents() != null) {
            removeAdapters();
            setTextComponents(null);
        }
        setTextComponents(components
                .toArray(new JTextComponent[components.size()]));
    }

    /**
     * {@inheritDoc}
     */
    public void setSpellCheckAsYouTypeComponents(
            JTextComponent[] componentsToSet) {
        // do nothing since we are setting it ourself
    }

    public void forceCheckAll() {
        super.forceCheckAll();
        pendingCheck = false;
    }

    /**
     * The list is synced even if the component was never in it.
     */
    public void dispose(JTextComponent component) {
        if (components.remove(component)) {
            pendingCheck = true;
            lastComponent = null;
        }
        syncTextComponents();
    }

    public void setSpellCheckAsYouTypeComponent(JTextComponent component) {
        components.add(component);
        pendingCheck = true;
        lastComponent = component;
        syncTextComponents();
    }

}
