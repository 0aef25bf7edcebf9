package com.game.ui.notification;

import org.anddev.andengine.d.a.g;

final class HideCallback implements g{

	final NotificationPanel panel;

	HideCallback(NotificationPanel panel){
		this.panel = panel;
	}

	@Override
	public final void a(Object item) {}

	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item) {
		// hides the line a second later on a timer, so the update thread that runs this goes on
		panel.a(new org.anddev.andengine.c.b.c.b(1.0f, false, () -> panel.messageText.a(false)));
	}
}
