package com.pelnomex.tcc.online;

import java.util.TimerTask;

/**
 * Runs once after the dealer's shake has been felt and tells the server the bowl was shaken.
 */
final class StatusCheckTask extends TimerTask {
	final TomCuaCaActivity activity;

	StatusCheckTask(TomCuaCaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.roomHandler.checkBossShaked("1");
	}
}
