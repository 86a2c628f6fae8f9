/*
 * Checks that building a Host constructs and initialises the plug-in, and that the preferences it
 * was given show up in the results of static methods on SpellCheckAsYouTypeInstance and
 * SpellCheckDialog. Because those results are class-wide, a later Host in the same test overrides
 * what an earlier one set, and the assertions read the latest. Each Host points host.dataPath at a
 * new temporary folder before initialising, so its user dictionary file is its own. Across these
 * tests, flags 0 and 2 leave checking as you type enabled, and flags 1 and 3 turn it off.
 */
package com.dorritix.plugin.spellcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.Test;

/** The plug-in loads in the host and applies its preferences. */
public class PluginTest {

    /** Checks the text as you type with a new instance, and tells the words underlined. */
    private static List<String> underlined(Host host, String text) throws Exception {
        JTextArea area = new JTextArea(text);
        host.plugin.getSpellCheckAsYouTypeInstance(false).setSpellCheckAsYouTypeComponent(area);
        // Host.painted lists a word only if it has a wavy highlight and red pixels inside that
        // highlight's bounds, so a word that is highlighted but not drawn is left out.
        return Host.painted(area);
    }

    @Test
    public void loadsAndAppliesThePreferences() throws Exception {
        Host host = new Host(2, 0, false);
        // Exactly one entry means the plug-in registers itself with the application once during
        // construction and initialisation.
        assertEquals(List.of(host.plugin), host.application.modules);
        assertTrue(SpellCheckAsYouTypeInstance.isEnabled());
        assertEquals(10001, SpellCheckDialog.getLanguageParserId());
        assertNull(SpellCheckDialog.getDictFilePath());
        assertEquals("741", System.getProperty("WebDev.SpellCheckModule"));
        // The file is written after initialize. The test still expects qwzx to go unflagged, so
        // the dictionary must be read from this path when checking, not only when the plug-in
        // loads.
        Files.write(host.userDictionary, List.of("qwzx"));
        assertEquals(List.of("zzqq"), underlined(host, "qwzx zzqq"));
    }

    @Test
    public void frenchWithoutCheckingAsYouTypeOnASharedComputer() throws Exception {
        Host before = new Host(0, 0, false);
        Files.write(before.userDictionary, List.of("qwzx"));
        // Dictionary index 1 gives parser 10002 and FrenchDict.jar, where index 0 gave 10001 and a
        // null path.
        new Host(0, 1, true);
        assertEquals(10002, SpellCheckDialog.getLanguageParserId());
        assertEquals("FrenchDict.jar", SpellCheckDialog.getDictFilePath());
        // the user dictionary stays the one set before
        assertEquals(List.of("zzqq"), underlined(before, "qwzx zzqq"));
        // A later Host with flags 1 overrides the enabled state left by the two before it.
        new Host(1, 0, true);
        assertFalse(SpellCheckAsYouTypeInstance.isEnabled());
    }

    @Test
    public void updatePreferencesAppliesFlagAndDictionaryAndKeepsTheUserDictionary() throws Exception {
        Host host = new Host(0, 0, false);
        Files.write(host.userDictionary, List.of("qwzx"));
        // Pointing host.dataPath elsewhere after initialising means a reload of the data path
        // inside updatePreferences would lose the file holding qwzx, and the final assertion would
        // fail.
        System.setProperty("host.dataPath", Files.createTempDirectory("other").toString());
        host.preferences.spellCheckFlags = 3;
        host.preferences.dictionaryIndex = 1;
        host.plugin.updatePreferences();
        assertFalse(SpellCheckAsYouTypeInstance.isEnabled());
        assertEquals(10002, SpellCheckDialog.getLanguageParserId());
        host.preferences.spellCheckFlags = 0;
        // Index 2 gives the same parser id, 10001, as index 0.
        host.preferences.dictionaryIndex = 2;
        host.plugin.updatePreferences();
        assertTrue(SpellCheckAsYouTypeInstance.isEnabled());
        assertEquals(10001, SpellCheckDialog.getLanguageParserId());
        assertEquals(List.of("zzqq"), underlined(host, "qwzx zzqq"));
    }
}
