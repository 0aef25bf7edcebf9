/*
 * Bouncing sprite that holds a GameView and answers every a(event, x, y) call with false, leaving
 * the event unconsumed.
 */
package com.pelnomex.tcc.online.motion;

import com.pelnomex.tcc.online.menu.GameView;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.f.a.a_2;

public final class ClickableBounce extends BouncingSprite implements e {

	private GameView model;
	
	public ClickableBounce(float x, float y, org.anddev.andengine.g.c.d.c region, GameView model) {
		super(x, y, region);
		this.model = model;
	}
	
	@Override
	public final boolean a(a_2 event, float x, float y) {
		return false;
	}
}
