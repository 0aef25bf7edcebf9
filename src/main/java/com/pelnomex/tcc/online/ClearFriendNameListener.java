package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * Clears friendNameInput, not enemyNameInput; ClearEnemyNameListener clears the other field.
 */
final class ClearFriendNameListener implements
	        DialogInterface.OnClickListener {
		final TomCuaCaActivity activity;

		
		ClearFriendNameListener(TomCuaCaActivity activity ) {
			this.activity = activity;
		}
	    public final void onClick(DialogInterface dialog, int which) {
	        // Set the name input area to clear
	        activity.friendNameInput.setText("");
	    }
	}
