package com.pelnomex.tcc.online;

final class DetachTitleOnRightSwipeTask implements Runnable {
	    final SwipeGestureSprite owner;
		DetachTitleOnRightSwipeTask(SwipeGestureSprite owner) {
			this.owner = owner;
		}
		/**
		 * Passes titleSprite to the scene's c(); DetachTitleOnLeftSwipeTask does exactly the same.
		 */
		public final void run() {
	    	owner.activity.scene.c(owner.activity.titleSprite);
	    }
	}
