/*
 * Runnable that makes the adapter's owning instance detach and reattach all its text components.
 */
package com.dorritix.plugin.spellcheck;

class TextUpdateTask implements Runnable {
	final SpellCheckTextAdapter adapter;

	TextUpdateTask(SpellCheckTextAdapter adapter) {
		this.adapter = adapter;
	}

	public void run() {
		adapter.spellCheckInstance.refreshComponents();
	}
}
