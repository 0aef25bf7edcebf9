/*
 * Pairs a message text with a required DismissListener; the constructor rejects a null listener
 * with NotificationException, so notifyListener can call it without a check.
 */
package com.game.ui.notification;

public final class Notification {

	private String text;
	private DismissListener callback = null;
	
	protected Notification(String text, DismissListener callback) throws NotificationException{
		if(callback == null) throw new NotificationException("INotificationInfo can't be null");
		this.text = text;
		this.callback = callback;
	}
	
	protected final void notifyListener(){
		callback.onDismiss();
	}

}
