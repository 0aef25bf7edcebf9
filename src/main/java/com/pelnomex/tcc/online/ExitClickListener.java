package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * The click calls exitLobby, which closes the lobby by the default back handling.
 */
final class ExitClickListener implements DialogInterface.OnClickListener {
	    final MainMenuActivity activity;

	    
	    ExitClickListener(MainMenuActivity activity ) {
			this.activity = activity;
		}
	    
	    public final void onClick(DialogInterface dialog, int which) {
	    	this.activity.exitLobby();
	    }
	}
