/*
 * Tracks a BouncingSprite's motion: one callback sets its moving flag, the other clears it and
 * moves the sprite back to its origin.
 */
package com.pelnomex.tcc.online.motion;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.h.a.e;

final class BounceListener implements g {
	
	final BouncingSprite sprite;
	
	BounceListener(BouncingSprite sprite) {
		this.sprite = sprite;
	}
	
	@Override
	public final void a(Object pItem) {
		sprite.moving = true;
	}

	@Override
	public final void a(e pEase, Object pItem) {
		sprite.moving = false;
		sprite.resetPosition();
	}
}
