package com.pelnomex.tcc.online.lobby;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.net.ContactService;

/**
 * Runs exactly the same steps as MenuHostShowFriendsTask, including passing true to loadContacts.
 */
final class ActivityHostShowFriendsTask implements Task {

	final ContactSwitchButton owner;

	ActivityHostShowFriendsTask(ContactSwitchButton owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		Account[] sessions = ContactService.loadContacts(true);
		owner.owner.showContacts(sessions);
		owner.owner.infoSprite.d(0);
		owner.owner.titleSprite.d(2);
	}
}
