/*
 * Task that loads friend messages from MailService and fills the waiting panel's slots with them;
 * it changes no visibility.
 */
package com.pelnomex.tcc.online.menu;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.net.MailService;

final class LoadMailCallback implements Task {
	final LobbyController owner;
	
	LoadMailCallback(final LobbyController owner) {
		this.owner = owner;
	}
	
	@Override
	public final void execute() {
		FriendMessage[] messages = MailService.loadMessages();
		
		owner.waitingPanel.populateSlots(messages);
	}
}
