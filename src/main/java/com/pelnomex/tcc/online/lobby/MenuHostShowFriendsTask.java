package com.pelnomex.tcc.online.lobby;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.net.ContactService;

/**
 * Progress task: loads contacts with flag true, passes them to showContacts, then updates two
 * views.
 */
final class MenuHostShowFriendsTask implements Task {

	final ContactSwitchButton owner;

	MenuHostShowFriendsTask(ContactSwitchButton owner) {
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
