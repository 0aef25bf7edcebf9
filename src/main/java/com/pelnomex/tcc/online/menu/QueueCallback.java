package com.pelnomex.tcc.online.menu;

final class QueueCallback implements org.anddev.andengine.d.a.g {

	final PlayScene owner;

	QueueCallback(PlayScene scene) {
		super();
		this.owner = scene;
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item) {
		this.owner.floor.a(false);

		// Only the removal runs under the lock. The size check and get below run outside it.
		// remove(0) throws on an empty list.
		synchronized (owner.pendingDialogs) {
			owner.pendingDialogs.remove(0);
		}
		owner.fadeNextMessageOut();
		// The next queued dialog is shown after the head has been dropped.
		if (owner.pendingDialogs.size() > 0) {
			owner.queueDialog((String) owner.pendingDialogs.get(0));
		}

	}

	@Override
	public final void a(Object item) {
	}

}
