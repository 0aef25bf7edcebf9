/*
 * Checked exception raised when a Notification is built without a listener.
 */
package com.game.ui.notification;

public final class NotificationException extends Exception {

	public NotificationException(String message) {
		super(message);
	}
}
