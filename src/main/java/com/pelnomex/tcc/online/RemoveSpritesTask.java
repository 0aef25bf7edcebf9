package com.pelnomex.tcc.online;

final class RemoveSpritesTask implements Runnable {
	    final PointerIdActivity activity;
	    RemoveSpritesTask(PointerIdActivity activity) {
	    	this.activity = activity;
	    }

	    /**
	     * Passes effectSprite and then titleSprite to the scene's c().
	     */
	    public final void run() {
	        activity.scene.c(activity.effectSprite);
	        activity.scene.c(activity.titleSprite);
	    }
	}
