// Stand-in for the spell-check library: hears a check start and finish, and each answer given in the dialog.
package com.ralvanix.rapidSpell.event;

import com.ralvanix.rapidSpell.BadWord;

import java.util.EventListener;

public interface SpellCheckListener extends EventListener {

    void spellCheckStarted(SpellCheckEvent event);

    void spellCheckFinished(SpellCheckEvent event);

    default void spellCheckIgnore(SpellCheckEvent event, BadWord word) {
    }

    default void spellCheckIgnoreAll(SpellCheckEvent event, BadWord word) {
    }

    default void spellCheckAdd(SpellCheckEvent event, BadWord word) {
    }

    default void spellCheckChange(SpellCheckEvent event, BadWord word) {
    }

    default void spellCheckChangeAll(SpellCheckEvent event, BadWord word) {
    }
}
