/*
 * showNotification runs this on a new thread. It passes true to messageText.a() and attaches a k
 * whose HideCallback later passes false back after a one-second timer.
 */
package com.game.ui.notification;

import org.anddev.andengine.d.a.k;

final class PanelStarter implements Runnable{

	final NotificationPanel panel;

	PanelStarter(NotificationPanel panel){
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		panel.messageText.a(true);
		panel.messageText.a(new k(panel.messageText
				.h_(), (panel.j_() - panel.messageText.j_()) / 2,
				new HideCallback(panel)));
	}
}
