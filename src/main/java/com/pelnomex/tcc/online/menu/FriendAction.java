package com.pelnomex.tcc.online.menu;

import com.game.ui.messenger.button.ConfirmListener;
import com.common.popup.messenger.type.BoxType;

final class FriendAction implements ConfirmListener {

	final PlayScene owner;

	FriendAction(PlayScene scene) {
		super();
		this.owner = scene;
	}

	@Override
	public final void onConfirm() {
		if(owner.popup.getBoxType() == BoxType.ADD_FRIEND) {
			try{
				// This class sends 1 where EnemyAction sends 0. The popup closes only if sending
				// succeeds; otherwise it stays open.
				owner.game.getConnection().sendRelationRequest(1, owner.popup.getUserId());

				owner.popup.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if (owner.popup.getBoxType() == BoxType.DELETE_ENEMY) { 
			// DELETE_ENEMY closes the popup without sending anything.
			owner.popup.close();
		}else if(owner.popup.getBoxType() == BoxType.MESSAGE){
			// A message is sent before closing. Other box types leave the popup open.
			owner.game.getConnection().sendMessage(owner.popup.getMessage());
			owner.popup.close();
		}
	}

}
