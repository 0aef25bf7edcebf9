package com.pelnomex.tcc.online;

import android.content.DialogInterface;

final class ClearInputListener implements DialogInterface.OnClickListener {
	    final TomCuaCaActivity activity;

	    
	    ClearInputListener(TomCuaCaActivity activity ) {
			this.activity = activity;
		}
	    
	    /**
	     * Clears enemyNameInput, the field NameCheckCallback reads; friendNameInput is left alone.
	     */
	    public final void onClick(DialogInterface dialog, int which) {
	        //Set the name input area to clear
	        activity.enemyNameInput.setText("");
	    }
	}
