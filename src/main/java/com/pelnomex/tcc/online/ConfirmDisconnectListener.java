/*
 * Dialog click handler that logs out through the activity's logic, then closes and clears any
 * shared client in ServerConnection, and finally resets menuState.
 */
package com.pelnomex.tcc.online;

import android.content.DialogInterface;

final class ConfirmDisconnectListener implements
	        DialogInterface.OnClickListener {
		final MainMenuActivity activity;

		
		ConfirmDisconnectListener(MainMenuActivity activity ) {
			this.activity = activity;
		}
	    public final void onClick(DialogInterface dialog, int which) {
	        this.activity.logic.onLogout();
	        // With no client, only the logout and the reset run, and connecting keeps its value.
	        if (ServerConnection.currentClient != null) {
	        	ServerConnection.connecting = true;
	          	ServerConnection.currentClient.close();
	          	ServerConnection.currentClient = null;
	        }
	        activity.menuState.reset();
	    }
	}
