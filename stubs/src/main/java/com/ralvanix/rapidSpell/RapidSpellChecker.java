// Stand-in for the spell-check library's engine. The checking is Lucene's Hunspell over the system's Hunspell
// dictionaries, in the folder named by the system property hunspell.dir (default /usr/share/hunspell).
package com.ralvanix.rapidSpell;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.lucene.analysis.hunspell.Dictionary;
import org.apache.lucene.analysis.hunspell.Hunspell;
import org.apache.lucene.store.ByteBuffersDirectory;

public class RapidSpellChecker {

    /** Letters and digits, with apostrophes inside. */
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+('[\\p{L}\\p{N}]+)*");

    /** The dictionaries that engines in shared mode use, one per language. */
    private static final Map<Integer, Hunspell> SHARED = new HashMap<>();

    public boolean optimizeForMemory;
    private boolean sharedDictionary;
    private int languageParser = LanguageType.ENGLISH;
    private int guiLanguage = LanguageType.ENGLISH;
    private boolean ignoreWordsWithDigits;
    private boolean ignoreXML;
    private UserDictionary userDictionary;
    private final Set<String> ignoredWords = new HashSet<>();
    private Hunspell dictionary;
    private int dictionaryLanguage;

    /** No effect here: Hunspell's dictionaries have no such modes. */
    public void setOptimization(int optimization) {
    }

    public void setSharedDictionary(boolean shared) {
        sharedDictionary = shared;
    }

    public int getLanguageParser() {
        return languageParser;
    }

    public void setLanguageParser(int languageParser) {
        this.languageParser = languageParser;
    }

    /** No effect here: the dictionary is the Hunspell one of the language parser. */
    public void setDictFilePath(String path) {
    }

    public int getGUILanguage() {
        return guiLanguage;
    }

    public void setGUILanguage(int guiLanguage) {
        this.guiLanguage = guiLanguage;
    }

    public void setIgnoreWordsWithDigits(boolean ignore) {
        ignoreWordsWithDigits = ignore;
    }

    public void setIgnoreXML(boolean ignore) {
        ignoreXML = ignore;
    }

    public void setUserDictionaryFile(File file) {
        userDictionary = new UserDictionary(file);
    }

    /** Null until a user dictionary file is set. */
    public UserDictionary getUserDictionary() {
        return userDictionary;
    }

    public void ignoreAll(String word) {
        ignoredWords.add(word);
    }

    public List<BadWord> findBadWords(Document document) {
        String text;
        try {
            text = document.getText(0, document.getLength());
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
        List<BadWord> badWords = new ArrayList<>();
        Matcher word = WORD.matcher(text);
        // Inside a tag when the last '<' before the word comes after the last '>'; the text is read once.
        boolean inTag = false;
        int read = 0;
        while (word.find()) {
            for (; read < word.start(); read++)
                if (text.charAt(read) == '<' || text.charAt(read) == '>')
                    inTag = text.charAt(read) == '<';
            if (ignoreWordsWithDigits && word.group().chars().anyMatch(Character::isDigit))
                continue;
            if (ignoreXML && inTag)
                continue;
            if (!isCorrect(word.group()))
                badWords.add(new BadWord(word.group(), word.start(), word.end()));
        }
        return badWords;
    }

    private boolean isCorrect(String word) {
        return ignoredWords.contains(word) || userDictionary != null && userDictionary.contains(word)
                || dictionary().spell(word);
    }

    public List<String> suggest(String word) {
        return dictionary().suggest(word);
    }

    /** The language's dictionary, loaded when first needed. */
    private Hunspell dictionary() {
        if (sharedDictionary) {
            synchronized (SHARED) {
                return SHARED.computeIfAbsent(languageParser, RapidSpellChecker::load);
            }
        }
        if (dictionary == null || dictionaryLanguage != languageParser) {
            dictionary = load(languageParser);
            dictionaryLanguage = languageParser;
        }
        return dictionary;
    }

    private static Hunspell load(int language) {
        File folder = new File(System.getProperty("hunspell.dir", "/usr/share/hunspell"));
        String name = language == LanguageType.FRENCH ? "fr_FR" : "en_US";
        try (InputStream affix = new FileInputStream(new File(folder, name + ".aff"));
                InputStream words = new FileInputStream(new File(folder, name + ".dic"))) {
            return new Hunspell(new Dictionary(new ByteBuffersDirectory(), name, affix, words));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the " + name + " dictionary from " + folder, e);
        }
    }
}
