package com.pelnomex.tcc.online.game2;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.MenuHost;

/**
 * Each constructor sets exactly one host. menuHost wins whenever it is non-null, so the other
 * host field is never read. A null host makes createPanel, a and b(Object) throw.
 */
public final class PanelFactory extends org.anddev.andengine.h.b.a {
	private org.anddev.andengine.g.c.d.b backTexture;
	private org.anddev.andengine.g.c.d.c badgeTexture;
	private org.anddev.andengine.g.c.d.b scoreTexture;
	private org.anddev.andengine.g.b.a font;
	
	private ActivityHost tableHost;
	private MenuHost menuHost;
	
	public PanelFactory(final org.anddev.andengine.g.c.d.b backTexture, final org.anddev.andengine.g.c.d.c badgeTexture,
			final org.anddev.andengine.g.c.d.b scoreTexture, final org.anddev.andengine.g.b.a font, final ActivityHost tableHost) {
		this.tableHost = tableHost;
		
		this.backTexture = backTexture;
		this.badgeTexture = badgeTexture;
		this.scoreTexture = scoreTexture;
		this.font = font;
	}
	
	public PanelFactory(final org.anddev.andengine.g.c.d.b backTexture, final org.anddev.andengine.g.c.d.c badgeTexture,
			final org.anddev.andengine.g.c.d.b scoreTexture, final org.anddev.andengine.g.b.a font, final MenuHost menuHost) {
		this.menuHost = menuHost;
		
		this.backTexture = backTexture;
		this.badgeTexture = badgeTexture;
		this.scoreTexture = scoreTexture;
		this.font = font;
	}

	/**
	 * Every new panel is attached to the host right away. badgeTexture.q() is passed as the badge
	 * texture.
	 */
	public final NumberEntryPanel createPanel() {
		NumberEntryPanel panel;
		if (menuHost != null) {
			panel = new NumberEntryPanel(0f, 0f, backTexture, badgeTexture.q(), scoreTexture, font, menuHost);
			menuHost.attachEntity(panel);
		} else {
			panel = new NumberEntryPanel(0f, 0f, backTexture, badgeTexture.q(), scoreTexture, font, tableHost);
			tableHost.attachEntity(panel);
		}
		
		return panel;
	}
	
	@Override
	public final void a(final Object pItem) {
		NumberEntryPanel panel = (NumberEntryPanel) pItem;
		panel.E();
		panel.D();
		
		if (menuHost != null)
			menuHost.runCallback(new NoOpCallback(this));
		else
			tableHost.runCallback(new ClosePanelCallback(this, panel));
	}
	
	@Override
	public final Object b() {
		return createPanel();
	}
	
	@Override
	protected final void b(Object pItem) {
		NumberEntryPanel p = (NumberEntryPanel) pItem;
		
		if (menuHost != null)
			menuHost.attachEntity(p);
		else
			tableHost.attachEntity(p);
	}
}
