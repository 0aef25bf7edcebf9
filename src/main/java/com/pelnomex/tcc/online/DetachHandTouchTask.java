/*
 * Runnable posted by BowlMoveEndListener. It reaches the activity through that listener and passes
 * handTouchSprite to the scene's c.
 */
package com.pelnomex.tcc.online;

final class DetachHandTouchTask implements Runnable {
	final BowlMoveEndListener parent;
	
	DetachHandTouchTask(BowlMoveEndListener listener) {
		this.parent = listener;
	}

	
    public final void run() {
        parent.activity.scene.c(parent.activity.handTouchSprite);
    }
}
