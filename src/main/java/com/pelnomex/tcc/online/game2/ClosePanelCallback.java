/*
 * Callback whose execute calls B() on the NumberEntryPanel it was built with; the owner is only
 * stored.
 */
package com.pelnomex.tcc.online.game2;

import com.pelnomex.tcc.online.ActionCallback;

final class ClosePanelCallback implements ActionCallback {
	final PanelFactory owner;
	private final NumberEntryPanel panel;
	
	ClosePanelCallback(final PanelFactory owner, final NumberEntryPanel panel) {
		this.owner = owner;
		this.panel = panel;
	}
	
	@Override
	public final void execute() {
		panel.B();
	}
}
