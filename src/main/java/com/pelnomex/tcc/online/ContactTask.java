package com.pelnomex.tcc.online;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.util.Texts;

/**
 * Adds (dialogs 5 and 6) or deletes (dialog 7) a lobby contact and reports the reply. Type 1 is
 * the friends list, 0 the enemies list.
 */
final class ContactTask implements Task {
	private final MainMenuActivity activity;
	private final String name;
	private final int type;
	private final boolean add;

	ContactTask(MainMenuActivity activity, String name, int type, boolean add) {
		this.activity = activity;
		this.name = name;
		this.type = type;
		this.add = add;
	}

	@Override
	public final void execute() {
		if (add && (name.length() == 0 || name.startsWith(" "))) {
			activity.showText(activity.getString2(R.string.wrongNameForm));
			return;
		}
		String result = add ? ContactService.addContact(name, type == 1) : ContactService.deleteContact(name, type);
		if (result.equals("Success")) {
			activity.showText(add ? Texts.addedPrefix + " " + name + Texts.addedSuffix : Texts.deleteSucceeded);
			if (type == 1) {
				activity.logic.showFriendPopup();
			} else {
				activity.logic.refreshFriends();
			}
		} else if (result.equals("Wrong")) {
			activity.showText(add ? Texts.addRejected : Texts.deleteRejected);
		} else {
			activity.showText(Texts.requestFailed);
		}
	}
}
