package com.pelnomex.tcc.online.menu;

import com.app.ui.progress.Task;

final class BackToServer implements Task {

	final LobbyController owner;

	BackToServer(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void execute() {
		// Always reloads the server list, whatever the current screen.
		owner.loadRoomList();
	}

}
