/*
 * Task that does nothing once the lobby is ready; otherwise it refreshes state and then fills the
 * table panel's history with charge rates from RoomEventHandler.
 */
package com.pelnomex.tcc.online.menu;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.RoomEventHandler;

final class LoadChargeRatesCallback implements Task {
	final LobbyController owner;

	LoadChargeRatesCallback(final LobbyController owner) {
		this.owner = owner;
	}
	
	@Override
	public final void execute() {
		if (!owner.ready) {
			owner.refreshState();
			owner.tablePanel.populateHistory(RoomEventHandler.loadChargeRate());
		}
	}
}
