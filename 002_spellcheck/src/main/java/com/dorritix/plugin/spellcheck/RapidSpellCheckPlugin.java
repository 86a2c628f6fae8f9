/*
 * Bridges the application's user preferences to the spell checkers: initialize and
 * updatePreferences write the static language, enablement and user-dictionary settings of
 * SpellCheckAsYouType and SpellCheckDialog, and the two getters build fresh checkers from them.
 * The statics are shared by all instances; an as-you-type checker reads them once when
 * constructed, while the dialog reads them at each check, so initialize must run before
 * as-you-type checkers are created.
 */
package com.dorritix.plugin.spellcheck;

import preferences.UserPreferenceData;

import com.dorritix.core.AbstractApplication;
import com.dorritix.ModuleHost;
import com.dorritix.module.AbstractNoPanelPluggableModule;
import com.dorritix.services.GlobalPoolInterface;
import com.dorritix.services.SpellCheckInstanceInterface;
import com.dorritix.services.SpellCheckInterface;
import com.dorritix.services.UserPreferenceDataInterface;
import com.dorritix.utils.Utils;

import java.awt.Frame;

public class RapidSpellCheckPlugin extends AbstractNoPanelPluggableModule implements SpellCheckInterface
{
	private final AbstractApplication application;

	/**
	 * The application must also implement ModuleHost, or the cast throws ClassCastException.
	 */
	public RapidSpellCheckPlugin(Frame owner, GlobalPoolInterface globalPool, final AbstractApplication application)
	{
		this.application = application;
		((ModuleHost) this.application).addModule(this);
	}

	@Override
	public void initialize()
	{
		// Bit 0 of spellCheckFlags set turns as-you-type checking off: spellCheckFlags = 2 leaves
		// it on, spellCheckFlags = 3 turns it off. Value 1 of dictionaryIndex selects French; any
		// other value selects English.
		final UserPreferenceData up = (UserPreferenceData) application.getUserPreferenceData();

		// set new settings
		SpellCheckAsYouType.setAsYouTypeEnabled((up.spellCheckFlags & 1) == 0);
		SpellCheckDialog.setLanguage(up.dictionaryIndex);

		// On a shared computer no user dictionary path is set, so the statics keep any earlier
		// value; otherwise both checkers use the same file, data path + "UserDict" + the user ID
		// code.
		if (!up.isSharedComputer())
		{
			// include the user dictionary
			SpellCheckAsYouType.setUserDictionaryPath(Utils.getDataPath() + "UserDict" + application.getGlobalPool().getUserIDCode());
			SpellCheckDialog.setUserDictionaryPath(Utils.getDataPath() + "UserDict" + application.getGlobalPool().getUserIDCode());
		}

		try
		{
			System.setProperty("WebDev.SpellCheckModule", "741");
		}
		catch (final Exception ex)
		{
			// ignore
		}
	}

	@Override
	public void updatePreferences()
	{
		// Only enablement and language are refreshed; the user dictionary path keeps its value
		// from initialize.
		final UserPreferenceData up = (UserPreferenceData) application.getUserPreferenceData();

		// set new settings
		SpellCheckAsYouType.setAsYouTypeEnabled((up.spellCheckFlags & 1) == 0);
		SpellCheckDialog.setLanguage(up.dictionaryIndex);
	}

	@Override
	public void saveUserProperties(final UserPreferenceDataInterface.StoreType p_storeType)
	{
		// nothing to do here
	}

	@Override
	public SpellCheckInstanceInterface getSpellCheckInstance(final boolean sharedDictionary)
	{
		final SpellCheckDialog instance = SpellCheckDialog.create();
		if (sharedDictionary)
		{
			instance.setSharedDictionary(true);
		}

		return instance;
	}

	@Override
	public SpellCheckInstanceInterface getSpellCheckAsYouTypeInstance(final boolean sharedDictionary)
	{
		final SpellCheckAsYouType instance = SpellCheckAsYouType.create();
		if (sharedDictionary)
		{
			instance.setSharedDictionary(true);
		}

		return instance;
	}
}
