// Stand-in for the host application: what the host calls on a spell checker it got from the module.
package com.dorritix.services;

import javax.swing.text.JTextComponent;

public interface SpellCheckInstanceInterface {

    void check(JTextComponent component);

    void check(JTextComponent[] components);

    boolean isCancelled();

    void dispose(JTextComponent component);

    void setSpellCheckAsYouTypeComponent(JTextComponent component);

    void setSpellCheckAsYouTypeComponents(JTextComponent[] components);

    void setCheckAsYouType(boolean checkAsYouType);
}
