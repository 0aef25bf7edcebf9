/*
 * Handler whose a() wraps its tab name and flag in a TabSelect and passes it to the game's
 * runCallback.
 */
package com.pelnomex.tcc.online.menu;

final class PressHandler implements org.anddev.andengine.c.b.c.a {

	final PlayScene owner;

	private final String name;

	private final boolean flag;

	PressHandler(PlayScene scene, String tabName, boolean enabled) {
		super();
		this.owner = scene;
		this.name = tabName;
		this.flag = enabled;
	}

	@Override
	public final void a() {
		owner.game.runCallback(new TabSelect(this, name, flag));
	}

}
