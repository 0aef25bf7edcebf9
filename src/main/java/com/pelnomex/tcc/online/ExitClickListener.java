package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * The click only calls refreshUi; it closes nothing by itself.
 */
final class ExitClickListener implements DialogInterface.OnClickListener {
	    final MainMenuActivity activity;

	    
	    ExitClickListener(MainMenuActivity activity ) {
			this.activity = activity;
		}
	    
	    public final void onClick(DialogInterface dialog, int which) {
	    	this.activity.refreshUi();
	    }
	}
