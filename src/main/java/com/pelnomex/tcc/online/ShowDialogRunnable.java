package com.pelnomex.tcc.online;

import android.app.AlertDialog;

import com.pelnomex.tcc.online.util.Texts;

/**
 * Shows the activity's current message in a dialog with one close button. The dialog is built
 * when this runs, so it always shows the latest message.
 */
final class ShowDialogRunnable implements Runnable {
	private final MainMenuActivity activity;

	ShowDialogRunnable(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.activity).setMessage(this.activity.message).setPositiveButton(Texts.accept, null).show();
	}
}
