/*
 * Dismisses the dialog it is attached to when clicked, whatever button index arrives, and does
 * nothing else.
 */
package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
	final MainMenuActivity activity;

	NoOpClickListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
