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

		owner.fadeNextMessageOut();
		// The shown text never went into the queue: the next queued one is taken off it and shown.
		if (owner.pendingDialogs.size() > 0) {
			owner.queueDialog((String) owner.pendingDialogs.remove(0));
		}

	}

	@Override
	public final void a(Object item) {
	}

}
