/*
 * Holds the activity and text given at construction and, when run, shows that text as a short
 * toast with the activity as context.
 */
package com.pelnomex.tcc.online;

import android.widget.Toast;

/**
 * Shows a short toast on the UI thread.
 */
final class MainMenuShortToastRunnable implements Runnable {
	private final MainMenuActivity activity;
	private final String text;

	MainMenuShortToastRunnable(MainMenuActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.text, Toast.LENGTH_SHORT).show();
	}
}
