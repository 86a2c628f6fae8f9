/*
 * Runs an interactive spell-check dialog over one or more text components in turn. A check call
 * applies the static dictionary and locale options, stores the components and starts at index 0.
 * Each spellCheckFinished event calls checkNext, which checks the next component until all are
 * done or the run is cancelled, then shows one completion message. The static dictionary selection
 * is also read by SpellCheckAsYouTypeInstance.
 */
package com.dorritix.plugin.spellcheck;

import com.ralvanix.rapidSpell.LanguageType;
import com.ralvanix.rapidSpell.desktop.RapidSpellGUI;
import com.ralvanix.rapidSpell.event.SpellCheckEvent;
import com.ralvanix.rapidSpell.event.SpellCheckListener;
import com.dorritix.gui.WindowSetup;
import com.dorritix.gui.OptionPane;
import com.dorritix.services.SpellCheckInstanceInterface;
import com.dorritix.utils.LocaleUtils;

import java.io.File;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

public class SpellCheckDialog extends RapidSpellGUI implements SpellCheckListener, SpellCheckInstanceInterface {
    
    private static SpellCheckDialog instance = null;
    
    public static SpellCheckDialog newInstance() {
        return new SpellCheckDialog();
    }
    
    private static int languageParserId = LanguageType.ENGLISH;
    private static String dictFilePath  = null;
    private static String userDictPath  = null;

    public static int getLanguageParserId() {
	return languageParserId;
    }

    public static String getDictFilePath() {
	return dictFilePath;
    }

    /**
     * Index 1 selects French with FrenchDict.jar; every other index, including 0 and negative
     * values, falls back to English with no dictionary file.
     */
    public static void selectDictionary(int index) {
	switch (index) {
	default:
	    languageParserId = LanguageType.ENGLISH;
	    dictFilePath = null;
	    break;
	case 1:
	    languageParserId = LanguageType.FRENCH;
	    dictFilePath = "FrenchDict.jar";
	    break;
	}
    }

    public static void setUserDictPath(String path) {
	userDictPath = path;
    }
    
    /**
     * The dialog listens to its own events so that finishing one component starts the next; the
     * library's finished box is turned off because checkNext shows its own message after the last
     * component.
     */
    public SpellCheckDialog() {
	getCheckerEngine().optimizeForMemory = true;
	getCheckerEngine().setOptimization(2);
	addSpellCheckListener(this);
	setShowFinishedMessageBox(false);
	WindowSetup.apply(this, false, true);
    }
    
    public void setSharedDictionaryMode(boolean shared) {
	getCheckerEngine().setSharedDictionary(shared);
    }

    public boolean isCancelled() {
	return super.isCancelled();
    }

    private void applyOptions() {
	// Set menus translation to per locale
	setIgnoreWordsWithDigits(true);
	setIgnoreXML(true);

	if (!Locale.getDefault().getLanguage().equals(LanguageType.getLanguageNameFromType(getGUILanguage())))
	    setGUILanguage(LanguageType.getLanguageTypeFromString(Locale.getDefault().getLanguage()));

	// The dictionary file is set before the parser, and only when the parser actually changes.
	if (languageParserId != getLanguageParser()) {
	    setDictFilePath(dictFilePath);
	    setLanguageParser(languageParserId);
	}

	if (userDictPath != null)
	    setUserDictionaryFile(new File(userDictPath));

    }

    public void onCheckBegin() {
    }

    /**
     * componentIndex is the next position to check; check resets both fields, and components is
     * set to null when a run ends.
     */
    private JTextComponent[] components;

    private int componentIndex = 0;

    public void check(JTextComponent[] inComponents) {
	applyOptions();
	components = inComponents;
	componentIndex = 0;
	checkNext();
    }

    private void checkNext() {
	// Evaluated as (index < length && not cancelled) || index == 0, so the first component is
	// always checked. With two components, index 0 checks the first, index 1 the second, and the
	// finished event at index 2 takes the else branch.
	if (componentIndex < components.length && !isCancelled() || componentIndex == 0) {
	    // disposeAtEnd is true only while the last component in the array is being checked.
	    if (componentIndex < components.length - 1)
		disposeAtEnd = false;
	    else
		disposeAtEnd = true;

	    // The dialog takes its window icon from the frame holding the component being checked.
	    setIconImage(OptionPane.getFrameForComponent(components[componentIndex]).getIconImage());
	    super.check(components[componentIndex]);
	    componentIndex++;
	} else {
	    componentIndex = 0;
	    // The completion message appears once per run, and not after a cancel.
	    if (!isCancelled())
		OptionPane.showMessage((components != null) ? components[0] : this,
			LocaleUtils.getString("Resources/MainPackage/LocaleInfo", "SpellCheckComplete"),
			LocaleUtils.getString("Resources/MainPackage/LocaleInfo", "Info"), JOptionPane.INFORMATION_MESSAGE, false);

	    components = null;
	}
    }

    public void check(JTextComponent c) {
	applyOptions();
	components = new JTextComponent[] { c }; // we are repopulating , so the
						 // next check can work
						 // correctly
	componentIndex = 0;
	checkNext();
    }

    /**
     * Each finished event advances the run through checkNext.
     */
    public void spellCheckFinished(SpellCheckEvent event) {
	checkNext();
    }

    /**
     * The component argument is ignored; the whole dialog is disposed.
     */
    public void dispose(JTextComponent component) {
	dispose();
    }

    public void spellCheckStarted(SpellCheckEvent event) {
    }

    public void setCheckAsYouType(boolean checkAsYouType) {
    }

    public void setSpellCheckAsYouTypeComponent(JTextComponent comp) {
    }

    public void setSpellCheckAsYouTypeComponents(JTextComponent[] comps) {
    }
}
