/*
 * Close listener that calls the controller's onDisconnect only when ServerConnection.connecting is
 * false. Any exception from the check or from the call is discarded.
 */
package com.pelnomex.tcc.online.menu;

import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.net.CloseListener;

final class RetryLogin implements CloseListener {

	final LobbyController owner;

	RetryLogin(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void onClose() {

		try{
			if(!ServerConnection.connecting){
				owner.onDisconnect();
			} 
		}catch(Exception e){
			
		}


	}

}
