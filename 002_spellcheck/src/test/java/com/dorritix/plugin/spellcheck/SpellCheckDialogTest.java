/*
 * Opens SpellCheckDialog.check over text areas on the event thread and then plays the user with
 * the Host helpers. query reads the current word, find gets the suggestions list or a button by
 * its text, and click requires the button to be showing and enabled. Words go by in order across
 * the editors. Handling the last one hides the dialog and leaves one "Info" dialog, which
 * closeMessages counts and closes, while Cancel leaves none. Added words land in the Host's user
 * dictionary file and pass in later checks. Without a usable data folder, Add is hidden.
 */
package com.dorritix.plugin.spellcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** The spell-check dialog over one or several editors. */
public class SpellCheckDialogTest
{

	private static SpellCheckDialog check(final Host host, final JTextComponent... editors) throws Exception
	{
		SpellCheckDialog dialog = (SpellCheckDialog) host.plugin.getSpellCheckInstance(false);
		// The dialog stays on screen after check returns, which is what lets the test query and
		// click it.
		Host.onEdt(() -> dialog.check(editors));
		return dialog;
	}

	@Test
	public void stepsThroughTheWordsOfEachEditor() throws Exception
	{
		Host host = new Host(0, 0, false);
		JTextArea first = new JTextArea("Thiss is a tesst, a tesst of teh checker.");
		JTextArea second = new JTextArea("Anothr line");
		SpellCheckDialog dialog = check(host, first, second);
		assertEquals("Thiss", Host.query(dialog));
		JList<?> suggestions = Host.find(dialog, JList.class, null);
		Host.onEdt(() -> suggestions.setSelectedValue("This", false));
		Host.click(dialog, "Change");
		assertEquals("This is a tesst, a tesst of teh checker.", first.getText());
		assertEquals("tesst", Host.query(dialog));
		// Both "tesst" words are skipped, so "teh" comes next.
		Host.click(dialog, "Ignore All");
		assertEquals("teh", Host.query(dialog));
		// "teh" becomes the file's only line, and the check moves to the second editor.
		Host.click(dialog, "Add");
		assertEquals(List.of("teh"), Files.readAllLines(host.userDictionary));
		assertEquals("Anothr", Host.query(dialog));
		assertEquals(0, Host.closeMessages());
		Host.click(dialog, "Ignore");
		assertFalse(dialog.isVisible());
		// Ignoring the last word ends the check with exactly one message.
		assertEquals(1, Host.closeMessages());

		// "teh" is now in the user dictionary, so the dialog never shows and only the message
		// appears.
		SpellCheckDialog later = check(host, new JTextArea("teh"));
		assertFalse(later.isVisible());
		assertEquals(1, Host.closeMessages());
	}

	@Test
	public void changeAllChangesEveryOccurrence() throws Exception
	{
		JTextArea editor = new JTextArea("tesst and tesst");
		SpellCheckDialog dialog = check(new Host(0, 0, false), editor);
		JList<?> suggestions = Host.find(dialog, JList.class, null);
		Host.onEdt(() -> suggestions.setSelectedValue("test", false));
		// Both occurrences are replaced, and with nothing left the check finishes.
		Host.click(dialog, "Change All");
		assertEquals("test and test", editor.getText());
		assertFalse(dialog.isVisible());
		assertEquals(1, Host.closeMessages());
	}

	@Test
	public void cancelEndsTheCheckWithoutMessage() throws Exception
	{
		SpellCheckDialog dialog = check(new Host(0, 0, false), new JTextArea("Thiss"), new JTextArea("Anothr"));
		Host.click(dialog, "Cancel");
		// Cancelling before "Anothr" sets the cancelled state and suppresses the message.
		assertTrue(dialog.isCancelled());
		assertFalse(dialog.isVisible());
		assertEquals(0, Host.closeMessages());
	}

	@Test
	public void wordsWithDigitsAndTagsAreNotFlagged() throws Exception
	{
		// Digits and bracketed text are not flagged and "fine" is correct, so nothing is shown but
		// the message.
		SpellCheckDialog dialog = check(new Host(0, 0, false), new JTextArea("abc123 <tagg> fine"));
		assertFalse(dialog.isVisible());
		assertEquals(1, Host.closeMessages());
	}

	@Test
	public void frenchDictionaryWhenSelected() throws Exception
	{
		SpellCheckDialog dialog = check(new Host(0, 1, false), new JTextArea("maison maisonn"));
		assertEquals("maisonn", Host.query(dialog));
		assertEquals("maison", Host.find(dialog, JList.class, null).getModel().getElementAt(0));
		Host.click(dialog, "Cancel");
	}

	@Test
	public void addHiddenWithoutAValidUserDictionary() throws Exception
	{
		Host host = new Host(0, 0, false);
		// The user dictionary is a file path, so a folder under it cannot be a valid data folder.
		System.setProperty("host.dataPath", host.userDictionary.resolve("missing").toString());
		// Initialising again makes the plug-in read the changed data path before the dialog is
		// built.
		host.plugin.initialize();
		SpellCheckDialog dialog = check(host, new JTextArea("Thiss"));
		assertFalse(Host.find(dialog, JButton.class, "Add").isVisible());
		assertTrue(Host.find(dialog, JButton.class, "Ignore").isVisible());
		Host.click(dialog, "Cancel");
	}
}
