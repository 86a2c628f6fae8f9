/*
 * Attaches a Host's as-you-type checker to an HTML pane and a text area, and reads the result with
 * Host.painted. Each action runs through Host.onEdt, so whatever the checker queued on the event
 * thread has run before the assertion. The checks cover skipped text in the pane, rechecks after
 * typing and deleting, a replaced highlighter, detaching by switching, by null and by dispose, and
 * the preference that turns checking off.
 */
package com.dorritix.plugin.spellcheck;

import static org.junit.Assert.assertEquals;

import com.dorritix.services.SpellCheckInstanceInterface;
import com.ralvanix.rapidSpell.desktop.TextBoxUtilityAdapter;

import java.util.List;
import java.util.stream.Stream;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.DefaultHighlighter;

import org.junit.Test;

/** Checking as you type. */
public class SpellCheckAsYouTypeTest
{

	@Test
	public void underlinesMisspelledWordsAsYouType() throws Exception
	{
		Host host = new Host(0, 0, false);
		JTextPane pane = Host.htmlPane();
		SpellCheckInstanceInterface checker = host.plugin.getSpellCheckAsYouTypeInstance(false);
		Host.onEdt(() -> checker.setSpellCheckAsYouTypeComponent(pane));
		// not the link, the excluded run or the word with digits
		assertEquals(List.of("Thiss", "errror"), Host.painted(pane));
		// Taken before the edits. The insert lands after "errror", so the offset of "errror" in
		// this text stays valid for the deletion.
		String text = pane.getText(0, pane.getDocument().getLength());
		Host.onEdt(() -> {
			// The caret goes to the end of "abc123": its index plus its 6 characters.
			pane.setCaretPosition(text.indexOf("abc123") + 6);
			pane.replaceSelection(" anothr");
		});
		assertEquals(List.of("Thiss", "errror", "anothr"), Host.painted(pane));
		Host.onEdt(() -> {
			// Removing one character of "errror" makes "error", whose underline must go.
			pane.select(text.indexOf("errror") + 1, text.indexOf("errror") + 2);
			pane.replaceSelection("");
		});
		assertEquals(List.of("Thiss", "anothr"), Host.painted(pane));
		// The new highlighter has no highlights, so the underlines still showing were put back by
		// the checker.
		Host.onEdt(() -> pane.setHighlighter(new DefaultHighlighter()));
		assertEquals(List.of("Thiss", "anothr"), Host.painted(pane));
		Host.onEdt(() -> checker.setSpellCheckAsYouTypeComponent(null));
		assertEquals(List.of(), Host.painted(pane));

		// switching to another editor detaches the first, and clearing then detaches the second
		JTextArea other = new JTextArea("Anothr");
		Host.onEdt(() -> checker.setSpellCheckAsYouTypeComponent(pane));
		Host.onEdt(() -> checker.setSpellCheckAsYouTypeComponent(other));
		assertEquals(List.of("Anothr"), Host.painted(other));
		// TextBoxUtilityAdapter listeners mark an attached editor, and the pane has none after the
		// switch.
		assertEquals(0, adapters(pane));
		Host.onEdt(() -> checker.setSpellCheckAsYouTypeComponent(null));
		assertEquals(0, adapters(other));

		Host.onEdt(() -> checker.setSpellCheckAsYouTypeComponent(pane));
		Host.onEdt(() -> checker.dispose(pane));
		// After dispose, a newly typed misspelled word stays unmarked.
		Host.onEdt(() -> pane.replaceSelection(" morre"));
		assertEquals(List.of(), Host.painted(pane));
	}

	private static long adapters(final JComponent component)
	{
		return Stream.of(component.getMouseListeners()).filter(TextBoxUtilityAdapter.class::isInstance).count();
	}

	@Test
	public void turnedOffByThePreference() throws Exception
	{
		// With flags 1 the attach call succeeds, but the editor is never underlined.
		Host host = new Host(1, 0, false);
		JTextArea area = new JTextArea("Thiss");
		host.plugin.getSpellCheckAsYouTypeInstance(false).setSpellCheckAsYouTypeComponent(area);
		assertEquals(List.of(), Host.painted(area));
	}
}
