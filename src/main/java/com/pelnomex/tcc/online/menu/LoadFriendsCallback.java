/*
 * Task that loads contacts with loadContacts(true) and passes them to the data panel before
 * switching views. It then hides the back panel and the scene and shows the data panel, so the
 * list is already filled when it appears.
 */
package com.pelnomex.tcc.online.menu;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.session.Account;

final class LoadFriendsCallback implements Task {
	final LobbyController owner;
	
	LoadFriendsCallback(final LobbyController owner) {
		this.owner = owner;
	}
	
	@Override
	public final void execute() {
		Account[] contacts = ContactService.loadContacts(true);
		
		owner.dataPanel.showContacts(contacts);
		owner.backPanel.setVisible(false);
		owner.scene.setVisible(false);
		owner.dataPanel.setVisible(true);
	}
}
