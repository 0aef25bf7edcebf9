/*
 * Runnable that holds a sprite and its activity. run only calls the sprite's B and does not use
 * the activity.
 */
package com.pelnomex.tcc.online;

final class DetachBadgeTask implements Runnable {
	private final org.anddev.andengine.d.c_2 sprite;
	final PointerIdActivity activity;
	
	DetachBadgeTask(PointerIdActivity activity, org.anddev.andengine.d.c_2 sprite) {
		this.activity = activity;
		this.sprite = sprite;
	}
	
    public final void run() {
        sprite.B();
    }
}
