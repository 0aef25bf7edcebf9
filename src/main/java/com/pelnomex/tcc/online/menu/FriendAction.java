/*
 * Confirm handler for the play scene's popup. ADD_FRIEND sends a contact response of 1,
 * KICK_REQUEST agrees to kick the popup's target, and DELETE_ENEMY only hides the popup. Every
 * other type does nothing.
 */
package com.pelnomex.tcc.online.menu;

import com.game.ui.messenger.button.ConfirmListener;
import com.game.ui.messenger.type.BoxType;

final class FriendAction implements ConfirmListener {

	final PlayScene owner;

	FriendAction(PlayScene scene) {
		super();
		this.owner = scene;
	}

	@Override
	public final void onConfirm() {
		if(owner.popup.getType() == BoxType.ADD_FRIEND) {
			try{
				owner.game.getRoomHandler().sendAddContactResponse(1, owner.popup.getPlayerName());

				owner.popup.hide();
			}catch(Exception e){
				// A failed send leaves the popup open.
				e.printStackTrace();
			}
		}else if (owner.popup.getType() == BoxType.DELETE_ENEMY) { 
			owner.popup.hide();
		}else if(owner.popup.getType() == BoxType.KICK_REQUEST){
			// agreeKick is outside any try, so its exceptions reach the caller and the popup is
			// not hidden.
			owner.game.getRoomHandler().agreeKick(owner.popup.getTargetName());
			owner.popup.hide();
		}
	}

}
