// Stand-in for the host application: the service a spell-check module offers the host.
package com.dorritix.services;

public interface SpellCheckInterface {

    SpellCheckInstanceInterface getSpellCheckInstance(boolean shared);

    SpellCheckInstanceInterface getSpellCheckAsYouTypeInstance(boolean shared);
}
