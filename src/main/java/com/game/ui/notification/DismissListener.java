/*
 * Callback that Notification calls when the panel dismisses that notification on a touch.
 */
package com.game.ui.notification;

public interface DismissListener {

	public void onDismiss();
	
}
