/*
 * Tiled sprite on the login panel whose tile index flips between 0 and 1 when e() is 0 and p().m()
 * holds; LoginButton reads that index when saving credentials. It returns false for every event.
 */
package com.pelnomex.tcc.online.login;

import org.anddev.andengine.f.a.a_2;

final class RememberToggle extends org.anddev.andengine.d.f.a {
	final LoginPanel parent;

	RememberToggle(LoginPanel parent, org.anddev.andengine.g.c.d.c tiles) {
		super(0, 0, tiles);
		this.parent = parent;
	}

	@Override
	public boolean a(a_2 initTouchEvent, float offsetX,
			float offsetY) {
		// switches between tile 0 (off) and tile 1 (on) on touch down
		if (initTouchEvent.e() == 0
				&& this.p().m()) {
			if (this.P() == 0) {
				this.d(1);
			} else {
				this.d(0);
			}
		}
		return false;
	}
}
