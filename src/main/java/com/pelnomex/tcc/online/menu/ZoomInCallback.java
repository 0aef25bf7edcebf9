/*
 * Callback for PlayScene: the entity-and-data a sets the game camera zoom to 1.7, while the
 * one-argument a does nothing.
 */
package com.pelnomex.tcc.online.menu;

final class ZoomInCallback implements org.anddev.andengine.d.a.g {
	final PlayScene owner;

	ZoomInCallback(PlayScene owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a(final Object pData) {
	}
	
	@Override
	public final void a(final org.anddev.andengine.h.a.e pEntity, final Object pData) {
		owner.game.getCamera().setZoom(1.7f);
	}
}
