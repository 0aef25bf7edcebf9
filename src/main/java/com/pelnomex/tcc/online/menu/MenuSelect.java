package com.pelnomex.tcc.online.menu;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.lobby.ScreenState;

final class MenuSelect implements Task {

	final LobbyController owner;

	MenuSelect(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void execute() {
		// These compare references, not contents. A branch is taken only when currentRoom is the
		// very same String object as the literal.
		if (owner.currentRoom == "ChooseServer") {
			owner.loadRoomList();
		} else if (owner.currentRoom == "ChooseRoom") {
			ScreenState state = ScreenState.BETA;
			owner.loadRoom(owner.serverRoomId);
		} else {
			ScreenState state = ScreenState.GAMMA;
			owner.loadRoom(owner.defaultRoomId);
		}
		// The waiting panel is switched off after every branch.
		owner.mailListPanel.a(false);
	}

}
