/*
 * Runnable that builds the lobby's transfer overlay. It stores a new PopupArea in the controller's
 * overlay field and passes it to the activity scene's a. It then adds an accept button wired to
 * PopupConfirm and passes false to the overlay's a.
 */
package com.pelnomex.tcc.online.menu;

import android.widget.RelativeLayout;

import org.anddev.andengine.d.c_2;

final class PopupSetupTask implements Runnable {

	final LobbyController owner;

	private final org.anddev.andengine.g.c.d.b first;

	private final org.anddev.andengine.g.c.d.c second;

	private final org.anddev.andengine.g.b.a font;

	private final RelativeLayout layout;

	private final org.anddev.andengine.g.c.d.b third;

	PopupSetupTask(LobbyController controller, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.c.d.c tiledRegion,
			org.anddev.andengine.g.b.a textFont, RelativeLayout relativeLayout, org.anddev.andengine.g.c.d.b buttonRegion) {
		super();
		this.owner = controller;
		this.first = region;
		this.second = tiledRegion;
		this.font = textFont;
		this.layout = relativeLayout;
		this.third = buttonRegion;
	}

	@Override
	public final void run() {
		// overlay must be set first, because the lines below call through it and PopupConfirm
		// later reads its input and amount.
		this.owner.overlay = new PopupArea(this, owner.activity.getBaseContext(),
				first, second, font, layout);
		this.owner.activity.getScene().a((c_2) this.owner.overlay);
		this.owner.activity.getScene().a((org.anddev.andengine.d.d.e) this.owner.overlay.createAcceptButton(third, new PopupConfirm(this)));
		this.owner.overlay.a(false);
	}

}
