/*
 * Runnable that calls showDialog with id 8 on the main menu activity when run.
 */
package com.pelnomex.tcc.online;

final class ShowDialogEightTask implements Runnable {
	    final MainMenuActivity activity;

	    
	    ShowDialogEightTask(MainMenuActivity activity ) {
			this.activity = activity;
		}
	    
		public final void run() {
			this.activity.showDialog(8);
	    }
	}
