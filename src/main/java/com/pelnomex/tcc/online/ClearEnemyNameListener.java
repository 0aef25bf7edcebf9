package com.pelnomex.tcc.online;

import android.content.DialogInterface;

final class ClearEnemyNameListener implements DialogInterface.OnClickListener {
	    final TomCuaCaActivity activity;

	    
	    ClearEnemyNameListener(TomCuaCaActivity activity ) {
			this.activity = activity;
		}
	    
	    /**
	     * Clears enemyNameInput, the field AddEnemyCallback reads; friendNameInput is left alone.
	     */
	    public final void onClick(DialogInterface dialog, int which) {
	        //Set the name input area to clear
	        activity.enemyNameInput.setText("");
	    }
	}
