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
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		panel.messageText.a(false);
	}
}
