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
		// These compare references, not contents. A branch is taken only when screenBeforeMail is the
		// very same String object as the literal.
		if (owner.screenBeforeMail == "ChooseServer") {
			owner.loadRoomList();
		} else if (owner.screenBeforeMail == "ChooseRoom") {
			ScreenState state = ScreenState.BETA;
			owner.loadRoom(owner.serverRoomId);
		} else {
			ScreenState state = ScreenState.GAMMA;
			owner.loadRoom(owner.defaultRoomId);
		}
		// The mail list is switched off after every branch.
		owner.waitingPanel.a(false);
	}

}
