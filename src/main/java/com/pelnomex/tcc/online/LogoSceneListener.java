package com.pelnomex.tcc.online;

import android.content.Intent;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.h.a.e;

/**
 * Listens to the logo star's last modifier. When it ends the splash hands over to the main menu.
 */
final class LogoSceneListener implements g {
	final LogoActivity activity;

	LogoSceneListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Object object) {
	}

	@Override
	public final void a(e entityModifier, Object object) {
		this.activity.startActivity(new Intent(this.activity, MainMenuActivity.class));
		this.activity.finish();
	}
}
