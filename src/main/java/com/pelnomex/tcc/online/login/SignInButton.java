/*
 * Login-panel button that calls menuHost.onUpdate() when event.e() is 1. It returns false when
 * p().m() is false and true otherwise, including for events it ignores.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

final class SignInButton extends NumberedButton {
	final LoginPanel parent;
	private final MenuHost menuHost;

	SignInButton(LoginPanel parent, org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.b.a font,
			String text, MenuHost menuHost) {
		super(0, 0, texture, font, text);
		this.parent = parent;
		this.menuHost = menuHost;
	}

	@Override
	public boolean onPressed(a_2 event) {
		boolean bool = true;
		if (this.p().m()) {
			// action 1: touch released
			if (event.e() == 1) {
				menuHost.onUpdate();
			}
		} else
			bool = false;
		return bool;
	}
}
