package com.pelnomex.tcc.online;

/**
 * Scene touch listener of the lobby: touches that no touch area took are left unhandled.
 */
final class MainMenuTouchListener implements org.anddev.andengine.d.d.c {
	final MainMenuActivity activity;

	MainMenuTouchListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean a(org.anddev.andengine.d.d.b scene, org.anddev.andengine.f.a.a_2 event) {
		return false;
	}
}
