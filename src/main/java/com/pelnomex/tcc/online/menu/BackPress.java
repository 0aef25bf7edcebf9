/*
 * Back task for the lobby. From ChooseServer it reloads the room list, from ChooseRoom it loads
 * serverRoomId, and from any other screen it loads defaultRoomId. Afterwards it passes false to a
 * on both backPanel and scene.
 */
package com.pelnomex.tcc.online.menu;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.lobby.ScreenState;

final class BackPress implements Task {

	final LobbyController owner;

	BackPress(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void execute() {
		// equals compares contents, so currentScreen must not be null.
		if (owner.currentScreen
				.equals("ChooseServer")) {
			owner.loadRoomList();
		} else if (owner.currentScreen
				.equals("ChooseRoom")) {
			ScreenState state = ScreenState.BETA;
			owner.loadRoom(owner.serverRoomId);
		} else {
			ScreenState state = ScreenState.GAMMA;
			owner.loadRoom(owner.defaultRoomId);
		}
		owner.backPanel.a(false);
		owner.scene.a(false);
	}

}
