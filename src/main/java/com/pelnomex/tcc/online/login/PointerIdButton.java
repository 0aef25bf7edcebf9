/*
 * Opens PointerIdActivity from the login panel, building the Intent with the panel's context and
 * starting it through the panel's host. The launch happens only when event.e() is 1; the method
 * returns false when p().m() is false and true otherwise.
 */
package com.pelnomex.tcc.online.login;

import android.content.Intent;

import com.pelnomex.tcc.online.PointerIdActivity;
import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

final class PointerIdButton extends NumberedButton {
	final LoginPanel parent;

	PointerIdButton(LoginPanel parent, org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.b.a font,
			String string) {
		super(0, 0, texture, font, string);
		this.parent = parent;
	}

	@Override
	public boolean onPressed(a_2 event) {
		boolean bool = true;
		if (this.p().m()) {
			if (event.e() == 1) {
				Intent intent = new Intent();
				intent.setClass(parent.context,
						PointerIdActivity.class);
				parent.activity.startActivity(intent);
			}

		} else
			bool = false;
		return bool;
	}
}
