/*
 * Dismiss listener that maps an action string to a BoxType, then shows the play scene's popup as a
 * request for the target user with the accepted flag.
 */
package com.pelnomex.tcc.online.menu;

import com.game.ui.notification.DismissListener;
import com.game.ui.messenger.type.BoxType;

final class SubmitAction implements DismissListener {

	final PlayScene owner;

	private final String action;

	private final String target;

	private final boolean accepted;

	SubmitAction(PlayScene scene, String actionName, String targetUser, boolean isAccepted) {
		super();
		this.owner = scene;
		this.action = actionName;
		this.target = targetUser;
		this.accepted = isAccepted;
	}

	@Override
	public final void onDismiss() {
		BoxType boxType;
		// Matching is exact and case-sensitive. Any other action, "ADD_FRIEND" for instance,
		// leaves boxType null, and that null is still passed to showRequest.
		if(action.equals("add_friend")){ 
			boxType = BoxType.ADD_FRIEND;
		} else if(action.equals("deny_add_friend")){
			boxType = BoxType.DENY_ADD_FRIEND;
		} else if(action.equals("accept_add_friend")){
			boxType = BoxType.ACCEPT_ADD_FRIEND;
		} else if(action.equals("add_enemy")){
			boxType = BoxType.ADD_ENEMY;
		} else if(action.equals("delete_enemy")){
			boxType = BoxType.DELETE_ENEMY;
		} else if(action.equals("accept_delete_enemy")){
			boxType = BoxType.ACCEPT_DELETE_ENEMY;
		} else if(action.equals("deny_delete_enemy")){
			boxType = BoxType.DENY_DELETE_ENEMY;
		} else if(action.equals("delete_friend")){
			boxType = BoxType.DELETE_FRIEND;
		}else{
			boxType = null;
		}   
		// Action and target are printed with no separator, so "add_enemy" and "p1" print
		// "add_enemyp1".
		System.out.println(action + target);
		owner.popup.showRequest(target, accepted, boxType);


	}

}
