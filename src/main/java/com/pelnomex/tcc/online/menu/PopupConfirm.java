/*
 * Confirm handler on the lobby overlay's accept button. It sends the overlay's input and amount to
 * RoomEventHandler.transferMoney, then calls the controller's onUpdate.
 */
package com.pelnomex.tcc.online.menu;

import com.game.ui.messenger.button.ConfirmListener;
import com.pelnomex.tcc.online.net.RoomEventHandler;

final class PopupConfirm implements ConfirmListener {

	final PopupSetupTask owner;

	PopupConfirm(PopupSetupTask task) {
		super();
		this.owner = task;
	}

	@Override
	public final void onConfirm() {
		try {
			RoomEventHandler.transferMoney(this.owner.owner.overlay.getInput(), String.valueOf(this.owner.owner.overlay.getAmount()), owner.owner.activity);
			this.owner.owner.onUpdate();

		} catch (Exception e) {
			this.owner.owner.activity.showText(e.toString());
		}
	}

}
