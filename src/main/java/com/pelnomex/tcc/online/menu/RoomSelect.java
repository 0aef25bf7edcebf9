package com.pelnomex.tcc.online.menu;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.lobby.ScreenState;

final class RoomSelect implements Task {

	final LobbyController owner;

	RoomSelect(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void execute() {
		ScreenState state = ScreenState.BETA;
		// Loads serverRoomId, the same target BackPress uses from ChooseRoom.
		owner.loadRoom(owner.serverRoomId);
		// the rooms are shown again, as after a server was chosen
		owner.setRoomType(ScreenState.ALPHA);
	}

}
