package com.pelnomex.tcc.online.menu;

/**
 * Reloads the player counts of the listed rooms or tables (load_some_room), off the UI thread.
 */
final class RoomRunnable implements Runnable {

	final LobbyController owner;

	RoomRunnable(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void run() {
		owner.room.refreshTables();
	}
}
