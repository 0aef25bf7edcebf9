/*
 * Confirm handler for the play scene's popup. For ADD_FRIEND it sends a contact response of 0 for
 * the named player and hides the popup, and for KICK_REQUEST it only hides the popup.
 */
package com.pelnomex.tcc.online.menu;

import com.game.ui.messenger.button.ConfirmListener;
import com.game.ui.messenger.type.BoxType;

final class EnemyAction implements ConfirmListener {

	final PlayScene owner;

	EnemyAction(PlayScene scene) {
		super();
		this.owner = scene;
	}

	@Override
	public final void onConfirm() {
		if(owner.popup.getType() == BoxType.ADD_FRIEND) {
			try{
				owner.game.getRoomHandler().sendAddContactResponse(0, owner.popup.getPlayerName());

				owner.popup.hide();
			}catch(Exception e){
				e.printStackTrace();
			}
		} else if(owner.popup.getType() == BoxType.KICK_REQUEST){
			// KICK_REQUEST closes without sending. Every other type leaves the popup open.
			owner.popup.hide();
		}

	}

}
