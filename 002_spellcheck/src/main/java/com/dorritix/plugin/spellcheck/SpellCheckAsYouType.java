package com.dorritix.plugin.spellcheck;

import com.ralvanix.rapidSpell.LanguageType;
import com.ralvanix.rapidSpell.desktop.RapidSpellAsYouType;
import com.ralvanix.rapidSpell.desktop.TextBoxUtilityAdapter;
import com.dorritix.services.SpellCheckInstanceInterface;
import com.dorritix.utils.UVCLogger;

import java.io.File;
import java.util.ArrayList;

import javax.swing.text.JTextComponent;

/**
 * Spell checking as you type, using Rapid Spell!
 */
public class SpellCheckAsYouType extends RapidSpellAsYouType implements SpellCheckInstanceInterface
{
	/**
	 * This switch is read only by setSpellCheckAsYouTypeComponent(s). Changing it does not detach
	 * components that are already attached.
	 */
	private static boolean asYouTypeEnabled = true;

	// user dictionary path if any
	private static String userDictionaryPath = null;

	// adapters created for the text components
	private final ArrayList<TextBoxUtilityAdapter> adapters = new ArrayList<TextBoxUtilityAdapter>();

	/**
	 * Factory method!
	 *
	 * @return a new as-you-type checker
	 */
	public static SpellCheckAsYouType create()
	{
		return new SpellCheckAsYouType();
	}

	/**
	 * Creates a new as-you-type checker
	 */
	public SpellCheckAsYouType()
	{
		// Settings are applied once here, so later language or user dictionary changes reach only
		// instances created afterwards.
		super();

		getRapidSpellChecker().optimizeForMemory = true;
		getRapidSpellChecker().setOptimization(2);

		applySettings();
	}

	public void setSharedDictionary(final boolean sharedDictionary)
	{
		getRapidSpellChecker().setSharedDictionary(sharedDictionary);
	}

	public static boolean isAsYouTypeEnabled()
	{
		return asYouTypeEnabled;
	}

	public static void setAsYouTypeEnabled(final boolean asYouTypeEnabled)
	{
		SpellCheckAsYouType.asYouTypeEnabled = asYouTypeEnabled;
	}

	/**
	 * This setsup the options according to the system defaults!
	 */
	private void applySettings()
	{
		setIgnoreWordsWithDigits(true);
		setIgnoreXML(true);

		// See which GUI language to use! We simply use system locale
		if (!java.util.Locale.getDefault().getLanguage().equals(LanguageType.getLanguageNameFromType(getGUILanguage())))
		{
			setGUILanguage(LanguageType.getLanguageTypeFromString(java.util.Locale.getDefault().getLanguage()));
		}

		// See if we need to set another dictionary..
		if (SpellCheckDialog.getLanguageParserId() != getLanguageParser())
		{
			setDictFilePath(SpellCheckDialog.getDictFilePath());
			setLanguageParser(SpellCheckDialog.getLanguageParserId());
		}

		if (userDictionaryPath != null)
		{
			setUserDictionaryFile(new File(userDictionaryPath));
		}
	}

	public static void setUserDictionaryPath(final String newUserDictionaryPath)
	{
		userDictionaryPath = newUserDictionaryPath;
	}

	@Override
	protected TextBoxUtilityAdapter createNewTextBoxUtilityAdapter(final JTextComponent p_comp)
	{
		// Adapters are kept in creation order, so removeAdapters can pair the i-th adapter with
		// the i-th text component.
		final AsYouTypeAdapter adapter = new AsYouTypeAdapter(p_comp, this);
		adapters.add(adapter);
		return adapter;
	}

	/**
	 * This method detaches and clears all the adapters
	 */
	protected void removeAdapters()
	{
		// Listeners are detached pairwise, up to the shorter of the two lists. Null components are
		// skipped, but their adapters are still dropped by the final clear.
		final JTextComponent[] jtComps = getTextComponents();
		if (jtComps == null)
		{
			return;
		}

		for (int i = 0; i < jtComps.length && i < adapters.size(); i++)
		{
			if (jtComps[i] != null)
			{
				final TextBoxUtilityAdapter adapter = adapters.get(i);

				adapter.removeDocumentListener(this);
				jtComps[i].getDocument().removeDocumentListener(adapter);
				jtComps[i].removePropertyChangeListener(adapter);
				jtComps[i].removeMouseListener(adapter);
			}
		}
		adapters.clear();
	}

	/**
	 * Refreshes all underlines.. can be used upon Highlighter addition..
	 */
	void refresh()
	{
		// Old adapters are detached first, so setTextComponents creates fresh ones and no old
		// listener stays attached. Failures are logged, not thrown.
		final JTextComponent[] jtComps = getTextComponents();

		if (jtComps == null)
		{
			return;
		}

		// remove all and re-add all!
		removeAdapters();
		try
		{
			setTextComponents(jtComps);
		}
		catch (final Throwable th)
		{
			UVCLogger.log(th, null, true);
		}
	}

	@Override
	public void dispose(final JTextComponent p_comp)
	{
		// Errors from dispose are logged, and the adapter list is cleared either way.
		try
		{
			dispose();
		}
		catch (final Throwable th)
		{
			UVCLogger.log(th, null, true);
		}
		adapters.clear();
	}

	@Override
	public void setSpellCheckAsYouTypeComponent(final JTextComponent p_comp)
	{
		// While disabled, components are neither attached nor detached. The existing adapters are
		// detached first so no listener stays on the old components.
		if (asYouTypeEnabled)
		{
			// detach the adapters before replacing or clearing
			removeAdapters();
			setTextComponent(p_comp);
		}
	}

	@Override
	public void setSpellCheckAsYouTypeComponents(final JTextComponent[] p_comps)
	{
		if (asYouTypeEnabled)
		{
			// detach the adapters before replacing or clearing
			removeAdapters();
			setTextComponents(p_comps);
		}
	}

	@Override
	public boolean isCancelled()
	{
		// Never cancelled; the check calls do nothing because checking happens while the user
		// types.
		return false;
	}

	@Override
	public void check(final JTextComponent[] p_comps)
	{
		// skip
	}

	@Override
	public void check(final JTextComponent p_comp)
	{
		// skip
	}
}
