/*
 * Public subclass of d with no added state. The constructor only forwards the position and region.
 */
package com.pelnomex.tcc.online;

public final class StaticSprite extends org.anddev.andengine.d.f.d {

	public StaticSprite(float pX, float pY,
			org.anddev.andengine.g.c.d.b pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}	
}
