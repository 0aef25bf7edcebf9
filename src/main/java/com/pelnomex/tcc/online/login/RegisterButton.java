package com.pelnomex.tcc.online.login;

import com.app.ui.progress.Alignment;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.session.Session;
import com.pelnomex.tcc.online.util.Texts;

import org.anddev.andengine.f.a.a_2;

final class RegisterButton extends NumberedButton {
	final ChangePasswordScene parent;
	private final MenuHost menuHost;
	private final Session session;
	
	RegisterButton(ChangePasswordScene parent, org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.b.a font, String text,
			MenuHost menuHost, Session session) {
		super(0, 0, texture, font, text);
		this.parent = parent;
		this.menuHost = menuHost;
		this.session = session;

	}

	@Override
	public boolean a(a_2 event, float offsetX,
			float offsetY) {
		if (event.e() == 0 && this.p().m()) {
			if(parent.newPassword.getText().length()<6)
				menuHost.showText(Texts.passwordTooShort);
			else if(!parent.newPassword.getText().toString().equals(parent.confirmPassword.getText().toString()))
				menuHost.showText(Texts.samePassword);
			else
			menuHost.requestWithCallback(Alignment.END, Texts.confirmChangePassword,new RegisterCallback(this, session, menuHost));
		}
		return false;
	}
}
