package com.pelnomex.tcc.online.menu;

import com.game.ui.messenger.button.ConfirmListener;
import com.pelnomex.tcc.online.table.PlayerSeat;

final class SubmitScore implements ConfirmListener {

	final PopupSetupRunnable owner;

	SubmitScore(PopupSetupRunnable task) {
		super();
		this.owner = task;
	}

	@Override
	public final void onConfirm() {
		// The comparison is strict: with remaining 100 and amount 100, nothing is sent. seats must
		// be non-empty.
		if(((PlayerSeat) owner.owner.seats.get(0)).getRemaining() > owner.owner.transferDialog.getAmount()){ 
			try {
				owner.owner.game.getRoomHandler().transferMoneyInRoom(owner.owner.transferDialog.getInput(), String.valueOf(owner.owner.transferDialog.getAmount()));
			} catch (Exception e) {
				// A failed transfer shows the exception text. A refused amount shows nothing.
				owner.owner.game.setStatus(e.toString());
			}
		}
	}

}
