package com.pelnomex.tcc.online;

import android.content.DialogInterface;

import com.app.ui.progress.Alignment;
import com.pelnomex.tcc.online.util.Texts;

/**
 * Choice list of a contact row (dialog 7): item 0 writes a mail to the contact, item 1 deletes the
 * contact, item 2 closes the list. The contact was stored by selectContact(int, String, int).
 */
final class MenuChoiceClickListener implements DialogInterface.OnClickListener {
	final MainMenuActivity activity;

	MenuChoiceClickListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				activity.showDialog2("Friend", activity.contactName);
				break;
			case 1:
				activity.requestWithCallback(Alignment.END, Texts.progressMessage, new ContactTask(activity, activity.contactName, activity.contactType, false));
				break;
			default:
				break;
		}
	}
}
