/*
 * Puts a SpellCheckPanel in a visible, packed frame on the event thread and checks that each of
 * its six buttons, looked up by text, is showing.
 */
package com.dorritix.plugin.spellcheck;

import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Test;

/** The plain spell-check form. */
public class SpellCheckPanelTest
{

	@Test
	public void showsTheFormInAFrame() throws Exception
	{
		JFrame frame = new JFrame();
		Host.onEdt(() -> {
			frame.add(new SpellCheckPanel());
			frame.pack();
			frame.setVisible(true);
		});
		for (String button : new String[] { "Ignore", "Ignore All", "Add", "Change", "Change All", "Cancel" })
			assertTrue(Host.find(frame.getContentPane(), JButton.class, button).isShowing());
		frame.dispose();
	}
}
