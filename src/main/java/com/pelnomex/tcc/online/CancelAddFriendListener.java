package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * Cancel button of the add-by-name dialog (5): empties the name field.
 */
final class CancelAddFriendListener implements DialogInterface.OnClickListener {
	final MainMenuActivity activity;

	CancelAddFriendListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.friendNameField.setText("");
	}
}
