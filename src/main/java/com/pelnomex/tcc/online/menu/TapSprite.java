/*
 * Sprite for a PlayScene built at the given x and y 0; its touch handler reads e() and returns
 * true for every event.
 */
package com.pelnomex.tcc.online.menu;

import org.anddev.andengine.f.a.a_2;

final class TapSprite extends org.anddev.andengine.d.f.d {
	final PlayScene owner;
	
	TapSprite(final PlayScene owner, final float pX, final org.anddev.andengine.g.c.d.b playerStatus) {
		super(pX, 0f, playerStatus);
		this.owner = owner;
	}
	
	@Override
	public final boolean a(final a_2 event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		event.e();
		return true;
	}

}
