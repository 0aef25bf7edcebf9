package com.pelnomex.tcc.online;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.lobby.ScreenState;

/**
 * Callback that loads the room at the stored position.
 */
final class MenuItemAction implements Task {
	    private final int position;
	    private final ScreenState entry;
	    final MainMenuActivity activity;

	    
	    MenuItemAction(MainMenuActivity activity, int position, ScreenState entry) {
	    	this.activity = activity;
	        this.position = position;
	        this.entry = entry;
	    }

	    @Override
	    public final void execute() {
	    	// logic is read when execute() runs, not when the action is built, so a controller swapped
	    	// in later is the one used.
	        activity.logic.loadRoom(position);
	    }
	}
