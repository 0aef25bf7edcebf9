/*
 * Runnable that builds the play scene's transfer dialog from the regions, font texture and layout
 * it was given. When run, it stores a new PopupScoreArea in transferDialog and passes it to the
 * game scene's a under two casts. It also adds an accept button wired to SubmitScore, then passes
 * false to the dialog's a.
 */
package com.pelnomex.tcc.online.menu;

import android.widget.RelativeLayout;

import org.anddev.andengine.d.c_2;

final class PopupSetupRunnable implements Runnable {

	final PlayScene owner;

	private final org.anddev.andengine.g.c.d.b first;

	private final org.anddev.andengine.g.c.d.c second;

	private final RelativeLayout layout;

	private final org.anddev.andengine.g.c.d.b third;

	PopupSetupRunnable(PlayScene scene, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.c.d.c tiledRegion,
			RelativeLayout relativeLayout, org.anddev.andengine.g.c.d.b buttonRegion) {
		super();
		this.owner = scene;
		this.first = region;
		this.second = tiledRegion;
		this.layout = relativeLayout;
		this.third = buttonRegion;
	}

	@Override
	public final void run() {
		// transferDialog must be set before SubmitScore is built, because it reads it when
		// confirmed.
		this.owner.transferDialog = new PopupScoreArea(this,
				owner.game.getContext(), first,
				second, owner.fontTexture, layout);
		// The c_2 and e casts select two different a overloads of the scene, so these are two
		// separate registrations of the same dialog.
		owner.game.getScene().a((c_2) this.owner.transferDialog);
		owner.game.getScene().a((org.anddev.andengine.d.d.e) this.owner.transferDialog);
		owner.game.getScene().a((org.anddev.andengine.d.d.e) owner.transferDialog.createAcceptButton(third, new SubmitScore(this)));
		this.owner.transferDialog.a(false);
	}

}
