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
		// Always calls openServer, whatever the current screen.
		owner.openServer();
	}

}
