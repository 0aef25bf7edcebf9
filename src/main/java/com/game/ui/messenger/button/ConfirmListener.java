/*
 * Callback that ConfirmButton invokes after a qualifying touch-down.
 */
package com.game.ui.messenger.button;

public interface ConfirmListener {
	
	public void onConfirm();
	
}
