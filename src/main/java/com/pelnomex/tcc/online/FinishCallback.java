package com.pelnomex.tcc.online;

import com.a.d.net.Message;
import com.a.d.net.RequestHandler;

/**
 * Push handler installed once the table has loaded. It hands every push on to the table's
 * RoomEventHandler.
 */
final class FinishCallback implements RequestHandler {
	final TomCuaCaActivity activity;

	FinishCallback(TomCuaCaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Message handle(Message message) {
		return this.activity.roomHandler.handle(message);
	}
}
