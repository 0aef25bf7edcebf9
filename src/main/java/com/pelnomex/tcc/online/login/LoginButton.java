/*
 * Handles the login press on the login panel: it checks the typed account and password, saves or
 * clears the remembered credentials in the panel's preferences, and calls menuHost.init() when no
 * connected client exists. It reads the panel's fields, toggle and preferences directly, so
 * initViews and addRememberToggle must have run on that panel before a press arrives.
 */
package com.pelnomex.tcc.online.login;

import android.content.SharedPreferences;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

final class LoginButton extends NumberedButton {
	final LoginPanel parent;
	private final MenuHost menuHost;

	LoginButton(LoginPanel parent, org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.b.a font,
			String text, MenuHost menuHost) {
		super(0, 0, texture, font, text);
		this.parent = parent;
		this.menuHost = menuHost;
	}

	@Override
	public boolean onPressed(a_2 event) {
		boolean bool = true;
		// Returns false only when p().m() is false; every other event returns true, even one with
		// e() other than 1 that does nothing.
		if (this.p().m()) {
			if (event.e() == 1) {
				// An account that is empty or starts with a space, such as " bob", is rejected,
				// and so is an empty password; each rejection shows the wrongIDForm text instead
				// of saving anything.
				if (parent.accountField.getText().toString().length() != 0
						&& !parent.accountField.getText().toString()
								.startsWith(" ")
						&& parent.passwordField.getText().length() != 0) {
					// tile 1 means "remember me" is checked
					if (parent.rememberToggle.P() == 1) {
						SharedPreferences.Editor editor = parent.prefs.edit();
						editor.putString("key_account", parent.accountField
								.getText().toString());
						editor.putString("key_password", parent.passwordField
								.getText().toString());
						editor.commit();
					} else {
						// With the toggle on any tile other than 1, both keys are overwritten with
						// empty strings, so initViews and setFieldsVisible later load empty
						// fields.
						SharedPreferences.Editor editor = parent.prefs.edit();
						editor.putString("key_account", "");
						editor.putString("key_password", "");
						editor.commit();
					}
					// init runs only when there is no current client or it reports not connected,
					// so a press while connected only updates the saved credentials.
					if (ServerConnection.currentClient == null
							|| !ServerConnection.currentClient.isConnected()) {
						menuHost.init();
					}
				} else
					parent.activity.showProgress(parent.activity.getString2(R.string.wrongIDForm));
			}
		} else
			bool = false;
		return bool;
	}
}
