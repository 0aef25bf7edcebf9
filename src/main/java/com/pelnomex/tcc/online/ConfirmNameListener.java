package com.pelnomex.tcc.online;

import android.content.DialogInterface;

import com.app.ui.progress.Alignment;
import com.pelnomex.tcc.online.util.Texts;

final class ConfirmNameListener implements
	        DialogInterface.OnClickListener {
		final TomCuaCaActivity activity;

		
		ConfirmNameListener(TomCuaCaActivity activity ) {
			this.activity = activity;
		}

		@Override
	    public final void onClick(DialogInterface dialog, int which) {
	        // The check runs through the task runner under a progress message. AddEnemyCallback
	        // is given this listener to reach the activity.
	        activity.getLoadingProgress()
	        	.showWithTask(Alignment.END, Texts.progressMessage,
	            	 
	            	new AddEnemyCallback(this));
	    }	
	}
