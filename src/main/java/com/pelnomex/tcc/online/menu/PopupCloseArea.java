/*
 * Entity placed at 0,0 with the given region for PlayScene. Its a(event, x, y) returns m() and
 * ignores the event.
 */
package com.pelnomex.tcc.online.menu;

import org.anddev.andengine.f.a.a_2;

final class PopupCloseArea extends org.anddev.andengine.d.f.d {

	final PlayScene owner;

	PopupCloseArea(PlayScene scene, org.anddev.andengine.g.c.d.b region) {
		super(0.0F, 0.0F, region);
		this.owner = scene;
	}

	@Override
	public final boolean a(a_2 event, float x, float y) {
		return this.m();
	}

}
