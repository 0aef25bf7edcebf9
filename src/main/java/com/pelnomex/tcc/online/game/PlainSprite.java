/*
 * A sprite subclass that adds nothing and only passes the position and texture region to its
 * superclass.
 */
package com.pelnomex.tcc.online.game;

public final class PlainSprite extends org.anddev.andengine.d.f.d
{
	public PlainSprite(final float pX, final float pY, final org.anddev.andengine.g.c.d.b pTextureRegion)
	{
			super(pX, pY, pTextureRegion);
	}

}
