package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * Cancel button of the add-by-name dialog (6): empties the name field.
 */
final class CancelAddEnemyListener implements DialogInterface.OnClickListener {
	final MainMenuActivity activity;

	CancelAddEnemyListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.enemyNameField.setText("");
	}
}
