// Stand-in for the spell-check library: the settings that the dialog and the as-you-type checker both pass on
// to their engine.
package com.ralvanix.rapidSpell.desktop;

import com.ralvanix.rapidSpell.RapidSpellChecker;

import java.io.File;

public interface SpellCheckerSettings {

    RapidSpellChecker getRapidSpellChecker();

    default void setIgnoreWordsWithDigits(boolean ignore) {
        getRapidSpellChecker().setIgnoreWordsWithDigits(ignore);
    }

    default void setIgnoreXML(boolean ignore) {
        getRapidSpellChecker().setIgnoreXML(ignore);
    }

    default int getGUILanguage() {
        return getRapidSpellChecker().getGUILanguage();
    }

    default void setGUILanguage(int language) {
        getRapidSpellChecker().setGUILanguage(language);
    }

    default int getLanguageParser() {
        return getRapidSpellChecker().getLanguageParser();
    }

    default void setLanguageParser(int language) {
        getRapidSpellChecker().setLanguageParser(language);
    }

    default void setDictFilePath(String path) {
        getRapidSpellChecker().setDictFilePath(path);
    }

    default void setUserDictionaryFile(File file) {
        getRapidSpellChecker().setUserDictionaryFile(file);
    }
}
