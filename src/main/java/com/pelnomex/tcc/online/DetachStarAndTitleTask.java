/*
 * Runnable that passes effectSprite and then titleSprite to the scene's c. Both fields are read
 * when run executes, not when the task is built.
 */
package com.pelnomex.tcc.online;

final class DetachStarAndTitleTask implements Runnable {
	    final PointerIdActivity activity;
	    DetachStarAndTitleTask(PointerIdActivity activity) {
	    	this.activity = activity;
	    }

	    public final void run() {
	        activity.scene.c(activity.effectSprite);
	        activity.scene.c(activity.titleSprite);
	    }
	}
