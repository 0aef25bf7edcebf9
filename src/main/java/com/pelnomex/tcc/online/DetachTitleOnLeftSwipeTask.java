package com.pelnomex.tcc.online;

final class DetachTitleOnLeftSwipeTask implements Runnable {
	    final SwipeGestureSprite owner;
		DetachTitleOnLeftSwipeTask(SwipeGestureSprite owner) {
			this.owner = owner;
		}
		/**
		 * Passes titleSprite to the scene's c(); DetachTitleOnRightSwipeTask does exactly the same.
		 */
		public final void run() {
	    	owner.activity.scene.c(owner.activity.titleSprite);
	    }
	}
