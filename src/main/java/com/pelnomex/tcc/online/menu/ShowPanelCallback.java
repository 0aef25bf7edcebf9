/*
 * Callback whose a() does not change the panel itself. It hands a new PanelVisibilityTask with the
 * same name and flag to the lobby activity's runCallback.
 */
package com.pelnomex.tcc.online.menu;

final class ShowPanelCallback implements org.anddev.andengine.c.b.c.a {
	final LobbyController owner;
	private final String panelName;
	private final boolean visible;
	
	ShowPanelCallback(final LobbyController owner, final String panelName, final boolean visible) {
		this.owner = owner;
		this.panelName = panelName;
		this.visible = visible;
	}
	
	@Override
	public final void a() {
		owner.activity.runCallback(new PanelVisibilityTask(this, panelName, visible));
	}
}
