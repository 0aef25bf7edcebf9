/*
 * Runnable that calls showDialog with id 0 and only then clears message, so dialog setup run
 * inside showDialog still sees the old text.
 */
package com.pelnomex.tcc.online;

final class ShowDialogZeroTask implements Runnable {
	    final MainMenuActivity activity;

	    
	    ShowDialogZeroTask(MainMenuActivity activity ) {
			this.activity = activity;
		}
	    
		@Override
		public final void run() {
			this.activity.showDialog(0);
	        this.activity.message = "";
	    }
	}
