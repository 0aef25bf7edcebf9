package com.pelnomex.tcc.online;

import android.content.DialogInterface;

import com.app.ui.progress.Alignment;
import com.pelnomex.tcc.online.util.Texts;

/**
 * Accept button of the add-by-name dialog: adds the typed name to the list shown (type 1), then
 * empties the field.
 */
final class AddFriendClickListener implements DialogInterface.OnClickListener {
	final MainMenuActivity activity;

	AddFriendClickListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String name = activity.friendNameField.getText().toString();
		activity.friendNameField.setText("");
		activity.requestWithCallback(Alignment.END, Texts.progressMessage, new ContactTask(activity, name, 1, true));
	}
}
