/*
 * Timer task that clears its panel's pressed flag 500 ms after each press.
 */
package com.pelnomex.tcc.online.game2;

import java.util.TimerTask;

final class ResetFlagTask extends TimerTask {
	final NumberEntryPanel owner;
	
	ResetFlagTask(final NumberEntryPanel owner) {
		super();
		
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.pressed = false;
	}
}
