/*
 * Handles the accept button by calling goBack and then openTopUp on the activity's logic object,
 * whatever button index arrives.
 */
package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * Accepting the suggestion (dialog 9) opens the top-up panel.
 */
final class ServiceClickListener implements DialogInterface.OnClickListener {
	final MainMenuActivity activity;

	ServiceClickListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.logic.goBack();
		this.activity.logic.openTopUp();
	}
}
