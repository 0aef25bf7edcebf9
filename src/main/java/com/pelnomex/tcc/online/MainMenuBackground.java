package com.pelnomex.tcc.online;

import com.pelnomex.tcc.online.lobby.BaseScene;

/**
 * Full-screen background of the lobby that holds the panels (login, menus, sign-up, account, mail,
 * top-up). LobbyController shows it under a panel and hides it over the lists.
 */
final class MainMenuBackground extends BaseScene {
	final MainMenuActivity activity;

	MainMenuBackground(MainMenuActivity activity, org.anddev.andengine.g.c.d.b texture) {
		super(texture);
		this.activity = activity;
	}
}
