/*
 * Confirm handler for the lobby's message dialog that answers a contact request with "0", where
 * AcceptRequest sends "1". ADD_FRIEND passes true as the last argument, DELETE_ENEMY passes false,
 * and any other type sends nothing. The selected message is then deleted, false goes to the
 * scene's a, the dialog hides, and the mail list for screenBeforeMail is shown.
 */
package com.pelnomex.tcc.online.menu;

import com.game.ui.messenger.button.ConfirmListener;
import com.game.ui.messenger.type.BoxType;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.net.MailService;

final class RejectRequest implements ConfirmListener {

	final LobbyController owner;

	RejectRequest(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void onConfirm() {
		if(owner.messageDialog.getType() == BoxType.ADD_FRIEND){
			ContactService.respondToContact(owner.messageDialog.getPlayerName(), "0", true);
		}else if(owner.messageDialog.getType() == BoxType.DELETE_ENEMY){
			ContactService.respondToContact(owner.messageDialog.getPlayerName(), "0", false);
		}
		FriendMessage delMsg = new FriendMessage();
		delMsg.setId(owner.selectedUser);
		MailService.deleteMessage(delMsg);
		owner.scene.a(false);
		owner.messageDialog.hide();
		owner.showMailList(owner.screenBeforeMail);
	}

}
