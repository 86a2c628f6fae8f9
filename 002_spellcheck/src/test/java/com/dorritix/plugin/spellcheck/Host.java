package com.dorritix.plugin.spellcheck;

import static org.junit.Assert.assertTrue;

import com.dorritix.HostApplication;
import com.dorritix.gui.TextStyles;
import com.ralvanix.rapidSpell.desktop.WavyUnderlinePainter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

import preferences.UserPreferenceData;

/**
 * The host's part in the tests: the plug-in constructed and initialised as the host does it, with the user
 * dictionary in a new data folder. And a user's look at what the plug-in shows.
 */
class Host
{

	final UserPreferenceData preferences = new UserPreferenceData();
	final HostApplication application = new HostApplication(preferences, "7");
	final RapidSpellCheckPlugin plugin = new RapidSpellCheckPlugin(null, application.getGlobalPool(), application);
	final Path userDictionary;

	Host(final int flags, final int dictionaryIndex, final boolean sharedComputer) throws Exception
	{
		preferences.spellCheckFlags = flags;
		preferences.dictionaryIndex = dictionaryIndex;
		preferences.sharedComputer = sharedComputer;
		Path dataPath = Files.createTempDirectory("data");
		System.setProperty("host.dataPath", dataPath.toString());
		userDictionary = dataPath.resolve("UserDict7");
		plugin.initialize();
	}

	/** Runs the action on the event thread, then what it left there to run. */
	static void onEdt(final Runnable action) throws Exception
	{
		SwingUtilities.invokeAndWait(action);
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	/** Clicks the button, as a user can: when it shows and is enabled. */
	static void click(final Container window, final String text) throws Exception
	{
		JButton button = find(window, JButton.class, text);
		assertTrue(text, button.isShowing() && button.isEnabled());
		onEdt(button::doClick);
	}

	static String query(final Container window)
	{
		return find(window, JTextArea.class, null).getText();
	}

	static <T extends Component> T find(final Container container, final Class<T> type, final String text)
	{
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText())))
				return type.cast(component);
			T found = component instanceof Container ? find((Container) component, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Closes the completion messages on screen, and tells how many there were. */
	static int closeMessages()
	{
		int count = 0;
		for (Window window : Window.getWindows())
			if (window.isShowing() && window instanceof Dialog && "Info".equals(((Dialog) window).getTitle()))
			{
				window.dispose();
				count++;
			}
		return count;
	}

	/** A pane holding HTML with misspelled words, a link, a run in the excluded style and a word with digits. */
	static JTextPane htmlPane() throws Exception
	{
		JTextPane pane = new JTextPane();
		pane.setContentType("text/html");
		pane.setText("<html><body>Thiss text has an errror <a href=\"help\">linkk</a> wrongg abc123</body></html>");
		String text = pane.getText(0, pane.getDocument().getLength());
		pane.getStyledDocument().setCharacterAttributes(text.indexOf("wrongg"), 6,
				TextStyles.getExcludedAttributes(), false);
		return pane;
	}

	/** The underlined words that show red waves when the component is painted. */
	static List<String> painted(final JTextComponent component) throws Exception
	{
		List<String> words = new ArrayList<>();
		onEdt(() -> {
			try
			{
				component.setSize(500, 100);
				BufferedImage image = new BufferedImage(500, 100, BufferedImage.TYPE_INT_RGB);
				component.paint(image.getGraphics());
				for (Highlighter.Highlight underline : component.getHighlighter().getHighlights())
				{
					if (!(underline.getPainter() instanceof WavyUnderlinePainter))
						continue;
					Rectangle word = component.modelToView2D(underline.getStartOffset()).getBounds()
							.union(component.modelToView2D(underline.getEndOffset()).getBounds());
					boolean red = false;
					for (int x = word.x; x < word.x + word.width; x++)
						for (int y = word.y; y < word.y + word.height; y++)
							red |= image.getRGB(x, y) == 0xFFFF0000;
					if (red)
						words.add(component.getText(underline.getStartOffset(),
								underline.getEndOffset() - underline.getStartOffset()));
				}
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		});
		return words;
	}
}
