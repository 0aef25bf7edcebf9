/*
 * Runnable that calls checkLowBalance on the activity's logic and then sleeps one second, for as
 * long as RoomEventHandler's roomCount equals pendingCount.
 */
package com.pelnomex.tcc.online;

import com.pelnomex.tcc.online.net.RoomEventHandler;

final class MenuPollTask implements Runnable {
	    final MainMenuActivity activity;

		MenuPollTask(MainMenuActivity activity) {
	    	this.activity = activity;
	    }
	    
	    @Override
	    public final void run() {
	        // Poll once a second while both counters are equal
	        while (RoomEventHandler.roomCount == RoomEventHandler.pendingCount) {
	            // The counters are read again on each pass. Once they differ the loop ends and run
	            // returns.
	            this.activity.logic.checkLowBalance();

	            // An interrupt is printed and swallowed, so the loop goes on.
	            try {
	                Thread.sleep(1000);

	            } catch (InterruptedException ex) {
	                ex.printStackTrace();
	            }
	        }
	    }
	}
