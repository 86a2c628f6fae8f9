package com.dorritix.plugin.spellcheck;

import com.ralvanix.rapidSpell.BadWord;
import com.ralvanix.rapidSpell.LanguageType;
import com.ralvanix.rapidSpell.desktop.RapidSpellGUI;
import com.ralvanix.rapidSpell.event.SpellCheckEvent;
import com.ralvanix.rapidSpell.event.SpellCheckListener;
import com.dorritix.gui.WindowSetup;
import com.dorritix.gui.OptionPane;
import com.dorritix.services.SpellCheckInstanceInterface;
import com.dorritix.utils.LocaleUtils;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.text.JTextComponent;

/**
 * Spell Check Dialog used with Rapid Spell!
 */
public class SpellCheckDialog extends RapidSpellGUI implements SpellCheckListener, SpellCheckInstanceInterface
{
	// languages and base dicts
	private static int languageParserId = LanguageType.ENGLISH;
	/**
	 * These static settings are shared by all dialogs and are also read by SpellCheckAsYouType.
	 * setLanguage always sets the parser id and dictionary path as a pair: 10001 with null, or
	 * 10002 with FrenchDict.jar.
	 */
	private static String dictFilePath = null;
	private static String userDictionaryPath = null;

	// saved frame for the completion message
	private Frame ownerFrame;

	/**
	 * Factory method!
	 *
	 * @return a new dialog
	 */
	public static SpellCheckDialog create()
	{
		return new SpellCheckDialog();
	}

	public static int getLanguageParserId()
	{
		return languageParserId;
	}

	public static String getDictFilePath()
	{
		return dictFilePath;
	}

	/**
	 * Only language 1 selects the second pair; every other value, including 0 and negatives, falls
	 * back to the first. Open dialogs pick up the change at their next check.
	 */
	public static void setLanguage(final int newLanguage)
	{
		if (newLanguage == 1)
		{
			// french
			languageParserId = LanguageType.FRENCH;
			dictFilePath = "FrenchDict.jar";
		}
		else
		{
			// default english
			languageParserId = LanguageType.ENGLISH;
			dictFilePath = null;
		}
	}

	public static void setUserDictionaryPath(final String newUserDictionaryPath)
	{
		userDictionaryPath = newUserDictionaryPath;
	}

	/**
	 * Creates new form SpellCheckDialog
	 */
	public SpellCheckDialog()
	{
		// Each dialog listens to its own events and suppresses the library's finished box, because
		// dispose shows the completion message instead.
		super();

		getCheckerEngine().optimizeForMemory = true;
		getCheckerEngine().setOptimization(2);

		// add the necessary listeners!
		addSpellCheckListener(this);

		// We don't need that!
		setShowFinishedMessageBox(false);

		WindowSetup.apply(this, false, true);
	}

	/**
	 * The plugin only ever turns this on; without the call, the engine keeps its default setting.
	 */
	public void setSharedDictionary(final boolean sharedDictionary)
	{
		getCheckerEngine().setSharedDictionary(sharedDictionary);
	}

	@Override
	public boolean isCancelled()
	{
		return super.isCancelled();
	}

	/**
	 * This setsup the options according to the system defaults!
	 */
	private void applySettings()
	{
		// Runs before every check, so static changes made after construction still apply. The GUI
		// language follows the default locale and is reset only when the two differ.
		setIgnoreWordsWithDigits(true);
		setIgnoreXML(true);

		// See which GUI language to use! We simply use system locale
		if (!java.util.Locale.getDefault().getLanguage().equals(LanguageType.getLanguageNameFromType(getGUILanguage())))
		{
			setGUILanguage(LanguageType.getLanguageTypeFromString(java.util.Locale.getDefault().getLanguage()));
		}

		// See if we need to set another dictionary..
		if (languageParserId != getLanguageParser())
		{
			// The dictionary path changes only together with the parser id; for English the path
			// becomes null.
			setDictFilePath(dictFilePath);
			setLanguageParser(languageParserId);
		}

		// A null path leaves the engine's current user dictionary in place, so the path is never
		// cleared here.
		if (userDictionaryPath != null)
		{
			setUserDictionaryFile(new File(userDictionaryPath));
		}
	}

	public void reset()
	{
		// skip..
	}

	@Override
	public void check(final JTextComponent[] p_comps)
	{
		// make shure that settings are applied at time of check

		applySettings();

		// the components are handed over as a list
		final ArrayList<JTextComponent> componentsList = new ArrayList<JTextComponent>(p_comps.length);
		// The library's check takes a list, so the array is copied into one.
		componentsList.addAll(Arrays.asList(p_comps));

		// save the frame for later use..
		ownerFrame = OptionPane.getFrameForComponent(p_comps[0]);
		// p_comps must hold at least one element. Its frame becomes the owner for the completion
		// message and supplies the dialog icon.
		setIconImage(ownerFrame.getIconImage());

		super.check(componentsList);
	}

	@Override
	public void check(final JTextComponent p_comp)
	{
		// make shure that settings are applied at time of check

		applySettings();

		// save the frame for later use..
		ownerFrame = OptionPane.getFrameForComponent(p_comp);
		setIconImage(ownerFrame.getIconImage());

		super.check(p_comp);
	}

	/**
	 * These listener callbacks are required by SpellCheckListener; the dialog reacts to none of
	 * them.
	 */
	@Override
	public void spellCheckFinished(final SpellCheckEvent se)
	{
		// empty - nothing to do here
	}

	/**
	 * Calls the parent's dispose directly, so this path never shows the completion message.
	 */
	public void dispose(final JTextComponent p_comp)
	{
		// dispose!
		super.dispose();

		// free frame
		ownerFrame = null;
	}

	/**
	 * The message appears only if the check was not cancelled and a check set the owner frame.
	 * Clearing the frame afterwards keeps a second dispose silent.
	 */
	@Override
	public void dispose()
	{
		// dispose!
		super.dispose();

		// tell the user the check is complete
		if (!isCancelled() && ownerFrame != null)
		{
			OptionPane.showMessage(ownerFrame, LocaleUtils.getString("Resources/MainPackage/LocaleInfo", "SpellCheckComplete"), LocaleUtils.getString("Resources/MainPackage/LocaleInfo", "Info"), JOptionPane.INFORMATION_MESSAGE, false);
		}

		// free frame
		ownerFrame = null;
	}

	@Override
	public void spellCheckStarted(final SpellCheckEvent se)
	{
		// empty - nothing to do here
	}

	/**
	 * The interactive dialog has no as-you-type mode, so these calls do nothing.
	 */
	@Override
	public void setSpellCheckAsYouTypeComponent(final JTextComponent p_comp)
	{
		// empty - nothing to do here
	}

	@Override
	public void setSpellCheckAsYouTypeComponents(final JTextComponent[] p_comps)
	{
		// empty - nothing to do here
	}

	@Override
	public void setCheckAsYouType(final boolean p_asYouType)
	{
		// empty - nothing to do here
	}

	@Override
	public void spellCheckIgnoreAll(final SpellCheckEvent se, final BadWord badword)
	{
		// empty - nothing to do here
	}

	@Override
	public void spellCheckAdd(final SpellCheckEvent se, final BadWord badword)
	{
		// empty - nothing to do here
	}

	@Override
	public void spellCheckChangeAll(final SpellCheckEvent se, final BadWord badword)
	{
		// empty - nothing to do here
	}

	@Override
	public void spellCheckChange(final SpellCheckEvent se, final BadWord badword)
	{
		// empty - nothing to do here
	}

	@Override
	public void spellCheckIgnore(final SpellCheckEvent se, final BadWord badword)
	{
		// empty - nothing to do here
	}

	/**
	 * Builds the layout of the dialog.
	 */
	@Override
	public void buildGUI()
	{
		// Replaces the library's layout with the inherited fields. Every button except Cancel
		// starts disabled.
		final JPanel mainPanel = new JPanel();
		final JPanel notInDictionaryPanel = new JPanel();
		final JPanel queryPanel = new JPanel();
		final JScrollPane queryWordScrollPane = new JScrollPane(queryWordPane, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		final JPanel ignoreButtonsPanel = new JPanel();

		final JPanel suggestionsPanel = new JPanel();
		final JScrollPane suggestionsScrollPane = new JScrollPane(suggestionsList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		final JPanel suggestionsButtonsDummyRightBottomPanel = new JPanel();
		final JPanel suggestionsButtonsPanel = new JPanel();
		final JPanel suggestionsButtonsPanel2 = new JPanel();

		mainPanel.setLayout(new BorderLayout(0, 10));

		// ================ ERROR PANEL ==================

		notInDictionaryPanel.setLayout(new BorderLayout(0, 5));

		notInDictionaryLabel.setText("Not in Dictionary:");
		notInDictionaryPanel.add(notInDictionaryLabel, BorderLayout.PAGE_START);

		queryPanel.setLayout(new BorderLayout(5, 0));

		queryPanel.add(queryWordScrollPane, BorderLayout.CENTER);

		ignoreButtonsPanel.setLayout(new GridLayout(3, 0, 0, 5));

		ignoreButton.setText("Ignore");
		ignoreButton.setEnabled(false);
		ignoreButtonsPanel.add(ignoreButton);
		ignoreAllButton.setText("Ignore All");
		ignoreAllButton.setEnabled(false);
		ignoreButtonsPanel.add(ignoreAllButton);
		addButton.setText("Add");
		ignoreButtonsPanel.add(addButton);
		addButton.setEnabled(false);
		// Add is hidden, not just disabled, when there is no valid user dictionary.
		if (theSpellChecker.getUserDictionary() == null || !theSpellChecker.getUserDictionary().isValid())
		{
			addButton.setVisible(false);
		}

		// The query pane is editable so the flagged word can be changed in place.
		queryWordPane.setEditable(true);
		queryWordPane.setRows(4);

		queryPanel.add(ignoreButtonsPanel, BorderLayout.LINE_END);

		notInDictionaryPanel.add(queryPanel, BorderLayout.CENTER);

		mainPanel.add(notInDictionaryPanel, BorderLayout.NORTH);

		// ================ SUGGESTION PANEL ==================

		suggestionsPanel.setLayout(new BorderLayout(0, 5));

		suggestionsLabel.setText("Suggestions:");
		suggestionsPanel.add(suggestionsLabel, BorderLayout.PAGE_START);

		suggestionsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		suggestionsList.setEnabled(findSuggestions);

		suggestionFinderCheckBox.setText("Find Suggestions?");
		suggestionsPanel.add(suggestionFinderCheckBox, BorderLayout.PAGE_END);
		suggestionsPanel.add(suggestionsScrollPane, BorderLayout.CENTER);

		suggestionsButtonsDummyRightBottomPanel.setLayout(new BorderLayout());

		suggestionsButtonsPanel2.setLayout(new BorderLayout(5, 0));
		suggestionsButtonsPanel.setLayout(new GridLayout(3, 0, 0, 5));

		changeButton.setText("Change");
		changeButton.setEnabled(false);
		suggestionsButtonsPanel.add(changeButton);

		changeAllButton.setText("Change All");
		changeAllButton.setEnabled(false);
		suggestionsButtonsPanel.add(changeAllButton);

		cancelButton.setText("Cancel");
		suggestionsButtonsPanel.add(cancelButton);

		suggestionsButtonsPanel2.add(suggestionsButtonsPanel, BorderLayout.LINE_END);

		suggestionsButtonsDummyRightBottomPanel.add(suggestionsButtonsPanel2, BorderLayout.NORTH);

		suggestionsPanel.add(suggestionsButtonsDummyRightBottomPanel, BorderLayout.LINE_END);

		mainPanel.add(suggestionsPanel, BorderLayout.CENTER);

		suggestionsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		suggestionsList.setEnabled(findSuggestions);

		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		// The dialog has a fixed size, and the suggestion finder check box is disabled, so
		// findSuggestions keeps its initial value.
		setResizable(false);

		// the suggestion finder is deactivated
		suggestionFinderCheckBox.setEnabled(false);

		getContentPane().add(mainPanel, BorderLayout.CENTER);
	}
}
