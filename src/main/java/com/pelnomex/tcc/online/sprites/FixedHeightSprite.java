/*
 * Sprite built at any x but always at a y of 30.
 */
package com.pelnomex.tcc.online.sprites;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.g.c.d.c;

public final class FixedHeightSprite extends org.anddev.andengine.d.f.a implements e {

	public FixedHeightSprite(float x, c textureRegion) {
		super(x, 30, textureRegion);
	}
}
