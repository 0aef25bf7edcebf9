/*
 * Confirm handler for the lobby's message dialog that answers a contact request with "1".
 * ADD_FRIEND passes true as the last argument and DELETE_ENEMY passes false, while any other type
 * sends nothing. In every case it then deletes the selected message, passes false to the scene's
 * a, hides the dialog and shows the mail list for screenBeforeMail.
 */
package com.pelnomex.tcc.online.menu;

import com.game.ui.messenger.button.ConfirmListener;
import com.game.ui.messenger.type.BoxType;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.net.MailService;

final class AcceptRequest implements ConfirmListener {

	final LobbyController owner;

	AcceptRequest(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void onConfirm() {
		if(owner.messageDialog.getType() == BoxType.ADD_FRIEND){
			ContactService.respondToContact(owner.messageDialog.getPlayerName(), "1", true);
		}else if(owner.messageDialog.getType() == BoxType.DELETE_ENEMY){
			ContactService.respondToContact(owner.messageDialog.getPlayerName(), "1", false);
		}
		FriendMessage delMsg = new FriendMessage();
		// selectedUser serves as the id of the message to delete.
		delMsg.setId(owner.selectedUser);
		MailService.deleteMessage(delMsg);
		owner.scene.a(false);
		owner.messageDialog.hide();
		owner.showMailList(owner.screenBeforeMail);
	}

}
