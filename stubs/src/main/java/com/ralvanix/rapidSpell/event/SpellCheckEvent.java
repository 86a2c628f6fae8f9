// Stand-in for the spell-check library: an event of a running check.
package com.ralvanix.rapidSpell.event;

import java.util.EventObject;

public class SpellCheckEvent extends EventObject {

    public SpellCheckEvent(Object source) {
        super(source);
    }
}
