/*
 * Public subclass of a that adds no state or behavior. Its constructor hands the position and
 * texture region straight to the superclass.
 */
package com.pelnomex.tcc.online;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.g.c.d.c;

public final class ButtonSprite extends a {
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public ButtonSprite(final float pX, final float pY, final c pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
}
