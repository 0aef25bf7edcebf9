/*
 * Runnable that calls showDialog with id 10 on the main menu activity when run.
 */
package com.pelnomex.tcc.online;

final class ShowDialogTenTask implements Runnable {
	    final MainMenuActivity activity;

	    
	    ShowDialogTenTask(MainMenuActivity activity ) {
			this.activity = activity;
		}
	    
		public final void run() {
			this.activity.showDialog(10);
	    }
	}
