package com.pelnomex.tcc.online;

import android.widget.Toast;

/**
 * Shows a long toast on the UI thread.
 */
final class MainMenuLongToastRunnable implements Runnable {
	private final MainMenuActivity activity;
	private final String text;

	MainMenuLongToastRunnable(MainMenuActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.text, Toast.LENGTH_LONG).show();
	}
}
