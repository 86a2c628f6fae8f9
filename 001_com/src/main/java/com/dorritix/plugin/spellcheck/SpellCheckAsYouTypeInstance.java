/*
 * Spell-checks Swing text components while the user types, wrapping each component in a
 * SpellCheckTextAdapter whose painter filters underlines. The enabled flag and user dictionary
 * path are static, set by the plugin and seen by every instance. The parser and dictionary file
 * are copied from SpellCheckDialog's static selection at construction. Adapters are recorded in
 * creation order so removeAdapters can detach each from the component at the same index before
 * components are replaced.
 */
package com.dorritix.plugin.spellcheck;

import com.ralvanix.rapidSpell.LanguageType;
import com.ralvanix.rapidSpell.desktop.RapidSpellAsYouType;
import com.ralvanix.rapidSpell.desktop.TextBoxUtilityAdapter;
import com.dorritix.services.SpellCheckInstanceInterface;
import com.dorritix.utils.UVCLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.text.JTextComponent;

/**
 * This uses RapidSpell's Spell Checking as you type
 */
public class SpellCheckAsYouTypeInstance extends RapidSpellAsYouType implements SpellCheckInstanceInterface {

    public static SpellCheckAsYouTypeInstance newInstance() {
	return new SpellCheckAsYouTypeInstance();
    }

    private static boolean enabled = true;

    /**
     * applyOptions runs only here, so settings changed later do not reach an existing instance.
     */
    public SpellCheckAsYouTypeInstance() {

	getRapidSpellChecker().optimizeForMemory = true;
	getRapidSpellChecker().setOptimization(2);

	// Set menus translation to per locale
	applyOptions();
    }

    public void setSharedDictionaryMode(boolean shared) {
	getRapidSpellChecker().setSharedDictionary(shared);
    }

    public static boolean isEnabled() {
	return enabled;
    }

    public static void setEnabled(boolean e) {
	enabled = e;
    }

    private void applyOptions() {
	setIgnoreWordsWithDigits(true);
	setIgnoreXML(true);

	// When the GUI language differs from the default locale's language, it is switched to match;
	// for example, a locale language of fr replaces an English GUI with the French type.
	if (!Locale.getDefault().getLanguage().equals(LanguageType.getLanguageNameFromType(getGUILanguage())))
	    setGUILanguage(LanguageType.getLanguageTypeFromString(Locale.getDefault().getLanguage()));

	// The dictionary file is set before the parser, and only when the selected parser differs from
	// the current one.
	if (SpellCheckDialog.getLanguageParserId() != getLanguageParser()) {
	    setDictFilePath(SpellCheckDialog.getDictFilePath());
	    setLanguageParser(SpellCheckDialog.getLanguageParserId());
	}

	if (userDictPath != null)
	    setUserDictionaryFile(new File(userDictPath));
    }

    private static String userDictPath = null;

    public static void setUserDictPath(String path) {
	userDictPath = path;
    }

    /**
     * Every adapter created here is recorded in order, because removeAdapters pairs it with a
     * component by position.
     */
    protected TextBoxUtilityAdapter createNewTextBoxUtilityAdapter(JTextComponent componentToAdaptTextBoxFor) {
	SpellCheckTextAdapter adapter = new SpellCheckTextAdapter(componentToAdaptTextBoxFor, this);
	adapters.add(adapter);
	return adapter;
    }

    private ArrayList<TextBoxUtilityAdapter> adapters = new ArrayList<TextBoxUtilityAdapter>();

    /**
     * Pairs components and adapters by index, stopping at the shorter of the two lists; a null
     * component is skipped, but the whole adapter list is cleared afterwards regardless.
     */
    protected void removeAdapters() {
	JTextComponent[] components = getTextComponents();
	if (components == null)
	    return;
	for (int i = 0; i < components.length && i < adapters.size(); i++) {
	    if (components[i] == null)
		continue;

	    TextBoxUtilityAdapter adapter = adapters.get(i);
	    adapter.removeDocumentListener(this);
	    components[i].getDocument().removeDocumentListener(adapter);
	    components[i].removePropertyChangeListener(adapter);
	    components[i].removeMouseListener(adapter);
	}
	adapters.clear();
    }

    /**
     * Rebuilds the adapters for the components already attached; a Throwable during reattachment
     * is logged instead of thrown.
     */
    void refreshComponents() {
	JTextComponent[] components = getTextComponents();
	if (components == null)
	    return;
	removeAdapters();
	try {
	    setTextComponents(components);
	} catch (Throwable th) {
	    UVCLogger.log(th, null, true);
	}
    }

    /**
     * The component argument is ignored; the whole instance is disposed, and its adapter list is
     * emptied even if dispose failed.
     */
    public void dispose(JTextComponent component) {
	try {
	    dispose();
	} catch (Throwable th) {
	    UVCLogger.log(th, null, true);
	}
	adapters.clear();
    }

    public void setSpellCheckAsYouTypeComponent(JTextComponent component) {
	if (enabled) {
	    // The existing adapters are detached first, whether a new component or null replaces them.
	    removeAdapters();
	    setTextComponent(component);
	}
    }

    public void setSpellCheckAsYouTypeComponents(JTextComponent[] components) {
	if (enabled) {
	    removeAdapters();
	    setTextComponents(components);
	}
    }

    /**
     * Always false, and both check methods do nothing; this class only checks through the attached
     * components.
     */
    public boolean isCancelled() {
	return false;
    }

    public void check(JTextComponent[] components) {
    }

    public void check(JTextComponent component) {
    }
    
}
