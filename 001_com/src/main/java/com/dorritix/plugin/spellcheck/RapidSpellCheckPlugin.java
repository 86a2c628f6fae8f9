/*
 * Connects the spell checker to the host application. The constructor registers the module with
 * the host, and initialize and updatePreferences copy preference values into static settings on
 * SpellCheckAsYouTypeInstance and SpellCheckDialog. The factory methods then hand out new checker
 * objects. Because as-you-type instances read those static settings when they are constructed,
 * initialize has to run before such instances are requested.
 */
package com.dorritix.plugin.spellcheck;

import preferences.UserPreferenceData;

import com.dorritix.core.AbstractApplication;
import com.dorritix.ModuleHost;
import com.dorritix.module.AbstractPluggableModule;
import com.dorritix.services.GlobalPoolInterface;
import com.dorritix.services.SpellCheckInstanceInterface;
import com.dorritix.services.SpellCheckInterface;
import com.dorritix.services.UserPreferenceDataInterface;
import com.dorritix.utils.Utils;

import java.awt.Frame;

public class RapidSpellCheckPlugin extends AbstractPluggableModule implements SpellCheckInterface
{
    private AbstractApplication application;

    /**
     * The application must also implement ModuleHost, otherwise the cast throws
     * ClassCastException.
     */
    public RapidSpellCheckPlugin(Frame parentFrame, GlobalPoolInterface globalPool, AbstractApplication application)
    {
	this.application = application;
	((ModuleHost) this.application).addModule(this);
    }

    public void initialize()
    {
	UserPreferenceData pref = (UserPreferenceData) application.getUserPreferenceData();
	// Bit 0 set in spellCheckFlags turns as-you-type checking off; for example, flags 3 gives 3 &
	// 1 = 1, so enabled becomes false.
	SpellCheckAsYouTypeInstance.setEnabled((pref.spellCheckFlags & 1) == 0);

	SpellCheckDialog.selectDictionary(pref.dictionaryIndex);

	// On a shared computer no user dictionary path is set, so each class keeps whatever path it
	// already had, which starts as null.
	if (!pref.isSharedComputer())
	{
	    // Both checkers get the same file: the data path, then "UserDict", then the user's ID
	    // code.
	    SpellCheckAsYouTypeInstance.setUserDictPath(Utils.getDataPath() + "UserDict" + application.getGlobalPool().getUserIDCode());
	    SpellCheckDialog.setUserDictPath(Utils.getDataPath() + "UserDict" + application.getGlobalPool().getUserIDCode());
	}

	try
	{
	    System.setProperty("WebDev.SpellCheckModule", "741");
	}
	catch (Exception e)
	{
	    // property could not be set; ignored
	}
    }

    /**
     * Re-reads the flag and dictionary but not the user dictionary path; a dialog sees the new
     * dictionary on its next check, while an as-you-type instance only sees it if created
     * afterwards.
     */
    public void updatePreferences()
    {
	UserPreferenceData pref = (UserPreferenceData) application.getUserPreferenceData();
	SpellCheckAsYouTypeInstance.setEnabled((pref.spellCheckFlags & 1) == 0);
	SpellCheckDialog.selectDictionary(pref.dictionaryIndex);
    }

    public void saveUserProperties(UserPreferenceDataInterface.StoreType storeType)
    {
    }

    /**
     * Each call builds a new dialog; shared switches its engine to the shared dictionary.
     */
    public SpellCheckInstanceInterface getSpellCheckInstance(boolean shared)
    {
	SpellCheckDialog instance = SpellCheckDialog.newInstance();
	if (shared)
	    instance.setSharedDictionaryMode(true);
	return instance;
    }

    public SpellCheckInstanceInterface getSpellCheckAsYouTypeInstance(boolean shared)
    {
	SpellCheckAsYouTypeInstance instance = SpellCheckAsYouTypeInstance.newInstance();
	if (shared)
	    instance.setSharedDictionaryMode(true);
	return instance;
    }
}
