/*
 * Builds a static spell-check form with the same arrangement as SpellCheckDialog.buildGUI: a "Not
 * in Dictionary:" area on top holding a scroll pane and a column of Ignore, Ignore All and Add
 * buttons, and a "Suggestions:" area below holding a scroll pane, a "Find Suggestions?" check box
 * and a Change, Change All and Cancel column. The constructor does all the work through
 * initComponents; no listeners are attached and neither scroll pane is given a view, so the form
 * is layout only.
 */
package com.dorritix.plugin.spellcheck;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SpellCheckPanel extends JPanel
{
	public SpellCheckPanel()
	{
		initComponents();
	}

	private void initComponents()
	{
		notInDictionaryPanel = new JPanel();
		notInDictionaryLabel = new JLabel();
		queryPanel = new JPanel();
		queryScrollPane = new JScrollPane();
		ignoreButtonsPanel = new JPanel();
		ignoreButton = new JButton();
		ignoreAllButton = new JButton();
		addButton = new JButton();
		suggestionsPanel = new JPanel();
		suggestionsLabel = new JLabel();
		suggestionFinderCheckBox = new JCheckBox();
		suggestionsScrollPane = new JScrollPane();
		changeButtonsWrapper = new JPanel();
		changeButtonsHolder = new JPanel();
		changeButtonsPanel = new JPanel();
		changeButton = new JButton();
		changeAllButton = new JButton();
		cancelButton = new JButton();

		// ======== this ========
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// A 10-pixel empty border surrounds the panel, and the 10-pixel vertical gap separates the
		// NORTH and CENTER sections; CENTER takes all height left after NORTH's preferred height,
		// so resizing grows only the suggestions area.
		setLayout(new BorderLayout(0, 10));

		// ======== notInDictionaryPanel ========
		{
			notInDictionaryPanel.setLayout(new BorderLayout(0, 5));

			// ---- notInDictionaryLabel ----
			notInDictionaryLabel.setText("Not in Dictionary:");
			notInDictionaryPanel.add(notInDictionaryLabel, BorderLayout.PAGE_START);

			// ======== queryPanel ========
			{
				queryPanel.setLayout(new BorderLayout(5, 0));
				queryPanel.add(queryScrollPane, BorderLayout.CENTER);

				// ======== ignoreButtonsPanel ========
				{
					// Three rows with columns computed from the count: 3 buttons give ceil(3 / 3)
					// = 1 column of equal-sized cells 5 pixels apart; being at LINE_END of
					// queryPanel, the column is stretched to the query row's height.
					ignoreButtonsPanel.setLayout(new GridLayout(3, 0, 0, 5));

					// ---- ignoreButton ----
					ignoreButton.setText("Ignore");
					ignoreButtonsPanel.add(ignoreButton);

					// ---- ignoreAllButton ----
					ignoreAllButton.setText("Ignore All");
					ignoreButtonsPanel.add(ignoreAllButton);

					// ---- addButton ----
					addButton.setText("Add");
					ignoreButtonsPanel.add(addButton);
				}
				queryPanel.add(ignoreButtonsPanel, BorderLayout.LINE_END);
			}
			notInDictionaryPanel.add(queryPanel, BorderLayout.CENTER);
		}
		add(notInDictionaryPanel, BorderLayout.NORTH);

		// ======== suggestionsPanel ========
		{
			suggestionsPanel.setLayout(new BorderLayout(0, 5));

			// ---- suggestionsLabel ----
			suggestionsLabel.setText("Suggestions:");
			suggestionsPanel.add(suggestionsLabel, BorderLayout.PAGE_START);

			// ---- suggestionFinderCheckBox ----
			suggestionFinderCheckBox.setText("Find Suggestions?");
			suggestionsPanel.add(suggestionFinderCheckBox, BorderLayout.PAGE_END);
			suggestionsPanel.add(suggestionsScrollPane, BorderLayout.CENTER);

			// ======== changeButtonsWrapper ========
			{
				// BorderLayout stretches a LINE_END child to full height, so the button column is
				// wrapped: placed at NORTH of this wrapper it keeps its preferred height and stays
				// at the top right of the suggestions area.
				changeButtonsWrapper.setLayout(new BorderLayout());

				// ======== changeButtonsHolder ========
				{
					changeButtonsHolder.setLayout(new BorderLayout(5, 0));

					// ======== changeButtonsPanel ========
					{
						changeButtonsPanel.setLayout(new GridLayout(3, 0, 0, 5));

						// ---- changeButton ----
						changeButton.setText("Change");
						changeButtonsPanel.add(changeButton);

						// ---- changeAllButton ----
						changeAllButton.setText("Change All");
						changeButtonsPanel.add(changeAllButton);

						// ---- cancelButton ----
						cancelButton.setText("Cancel");
						changeButtonsPanel.add(cancelButton);
					}
					changeButtonsHolder.add(changeButtonsPanel, BorderLayout.LINE_END);
				}
				changeButtonsWrapper.add(changeButtonsHolder, BorderLayout.NORTH);
			}
			suggestionsPanel.add(changeButtonsWrapper, BorderLayout.LINE_END);
		}
		add(suggestionsPanel, BorderLayout.CENTER);
	}

	/**
	 * Each field is private and assigned only in initComponents.
	 */
	private JPanel notInDictionaryPanel;
	private JLabel notInDictionaryLabel;
	private JPanel queryPanel;
	private JScrollPane queryScrollPane;
	private JPanel ignoreButtonsPanel;
	private JButton ignoreButton;
	private JButton ignoreAllButton;
	private JButton addButton;
	private JPanel suggestionsPanel;
	private JLabel suggestionsLabel;
	private JCheckBox suggestionFinderCheckBox;
	private JScrollPane suggestionsScrollPane;
	private JPanel changeButtonsWrapper;
	private JPanel changeButtonsHolder;
	private JPanel changeButtonsPanel;
	private JButton changeButton;
	private JButton changeAllButton;
	private JButton cancelButton;
}
