/*
 * Change-password scene button that calls menuHost.reload() when p().m() holds and event.e() is 0;
 * it returns false for every event, whether or not it acted.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

final class CancelButton extends NumberedButton{
	final ChangePasswordScene parent;
	private final MenuHost menuHost;


	CancelButton(ChangePasswordScene parent, org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.b.a font, String text,
			MenuHost menuHost) {
		super(0, 0, texture, font, text);
		this.parent = parent;
		this.menuHost = menuHost;
	}

	@Override
	public boolean a(a_2 event,
			float offsetX, float offsetY) {
		if(this.p().m() && event.e() == 0) {
			this.menuHost.reload();
		}
		return false;
	}

}
