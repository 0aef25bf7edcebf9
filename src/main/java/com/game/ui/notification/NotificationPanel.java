/*
 * Keeps a queue of notifications next to a marker that shows a counter. showNotification appends
 * one, increments the counter, sets the message text and starts a PanelStarter thread. A
 * touch-down while m() holds removes the oldest notification, decrements the counter and calls its
 * listener, and once the queue is empty it passes false to a().
 */
package com.game.ui.notification;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.f.a.a_2;

public final class NotificationPanel extends org.anddev.andengine.d.f.d {

	private org.anddev.andengine.d.f.d background;
	private org.anddev.andengine.d.g.a counterText;
	
	org.anddev.andengine.d.g.a messageText;

	private ArrayList notifications = new ArrayList();

	public NotificationPanel(org.anddev.andengine.g.c.d.b markerRegion,
			org.anddev.andengine.g.c.d.b backgroundRegion,
			org.anddev.andengine.g.b.a font) {
		super(0, 0, markerRegion);

		background = new org.anddev.andengine.d.f.d(0f, 0f, backgroundRegion);

		background.a(m_() - (background.m_() / 2), -background.j_() / 2);
		a(background);

		counterText = new org.anddev.andengine.d.g.a(0, 0, font, "0", 10);
		counterText.a(((background.m_() - counterText.m_()) / 2),
				((background.j_() - counterText.j_()) / 2));

		background.a(counterText);

		messageText = new org.anddev.andengine.d.g.a(0f, 0f, font, "", 500);
		messageText.a(false);
		a(messageText);
	}

	private void adjustCounter(int direction) {
		try {
			// No int field holds the count; the current text is parsed instead, so any non-numeric
			// text makes this print the exception and leave the counter unchanged. A direction of
			// 0 adds one and any other value subtracts one, so "2" with direction 1 becomes "1".
			int notifs = Integer.parseInt(counterText.b().toString());
			if (direction == 0)
				notifs++;
			else
				notifs--;
			counterText.a(Integer.toString(notifs));
			counterText.a(((background.m_() - counterText.m_()) / 2),
					((background.j_() - counterText.j_()) / 2));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void resetCounterColor() {
		counterText.a(0f, 0f, 0f);
	}

	public final synchronized void showNotification(String text, DismissListener callback) throws NotificationException {
		this.E();
		// A null callback throws here, after E() but before the counter changes.
		notifications.add(new Notification(text, callback));
		adjustCounter(0);
		this.a(true);
		messageText.a(text);
		messageText.a(m_() + (background.m_() / 2) + 10, j_());
		(new Thread(new PanelStarter(this))).start();
	}

	public final void registerTouchArea(org.anddev.andengine.d.d.b scene) {
		scene.a((org.anddev.andengine.d.d.e) this);
	}

	@Override
	public final boolean a(a_2 event, float touchX, float touchY) {
		if (this.m()) {
			if (event.e() == MotionEvent.ACTION_DOWN && !notifications.isEmpty()) {

				adjustCounter(1);
				Notification notif = (Notification) notifications.get(0);
				notif.notifyListener();
				notifications.remove(notif);

				if (notifications.isEmpty()) {
					this.a(false);
				}
			}
		}
		// Always returns false, even after handling a tap.
		return false;
	}

}
