/*
 * Callback whose execute does nothing; the PanelFactory owner is only stored.
 */
package com.pelnomex.tcc.online.game2;

import com.pelnomex.tcc.online.ActionCallback;

final class NoOpCallback implements ActionCallback {
	final PanelFactory owner;
	
	NoOpCallback(final PanelFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public final void execute() {
	
	}
}
