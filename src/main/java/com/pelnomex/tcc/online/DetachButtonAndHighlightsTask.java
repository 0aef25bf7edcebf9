/*
 * Runnable that passes four of the activity's sprites to the scene's c in a fixed order.
 * PlayButtonSprite posts it through the activity's g on touch down.
 */
package com.pelnomex.tcc.online;

final class DetachButtonAndHighlightsTask implements Runnable {
	    final PlayButtonSprite owner;

		DetachButtonAndHighlightsTask(PlayButtonSprite owner) {
			this.owner = owner;
		}

		@Override
	    public final void run() {
	    	owner.activity.scene.c(owner.activity.resSprite);
	    	owner.activity.scene.c(owner.activity.circleOutSprite);
	    	owner.activity.scene.c(owner.activity.circleInSprite);
	    	owner.activity.scene.c(owner.activity.frameLightSprite);
	    }
	}
