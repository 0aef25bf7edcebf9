/*
 * Sprite that jolts by 10 on each axis in a random direction, then snaps back to the spot it was
 * built at.
 */
package com.pelnomex.tcc.online.motion;

import java.util.Random;

import org.anddev.andengine.d.a.i;

public abstract class BouncingSprite extends org.anddev.andengine.d.f.a {
	
	private float originX, originY;
	Boolean moving = false;
	private Random random = new Random();
	
	public BouncingSprite(float x, float y, org.anddev.andengine.g.c.d.c region) {
		super(x, y, region);
		originX = x;
		originY = y;
	}
	
	public final void resetPosition() {
		a(originX, originY);
	}
	
	public final void moveRandomly() {
		int directionX = random.nextInt(2) == 0 ? 1 : -1;
		int distanceX = directionX * 10;
		int directionY = random.nextInt(2) == 0 ? 1 : -1;
		int distanceY = directionY * 10;
		// Moves from r() and h_() over .1f; e.g. directions 1 and -1 shift by +10 and -10, and
		// BounceListener then restores the origin.
		a(new i(.1f, r(), r() + distanceX, h_(), h_() + distanceY,
				new BounceListener(this), org.anddev.andengine.h.a.a.a.a()));
	}
}
