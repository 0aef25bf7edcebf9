/*
 * TransferDialog subclass that serves as the play scene's transfer dialog and is built by
 * PopupSetupRunnable. Its a(event, x, y) returns m() without reading the event, just as PopupArea
 * does for the lobby.
 */
package com.pelnomex.tcc.online.menu;

import android.content.Context;
import android.widget.RelativeLayout;

import com.pelnomex.tcc.online.login.TransferDialog;

import org.anddev.andengine.f.a.a_2;

final class PopupScoreArea extends TransferDialog {

	final PopupSetupRunnable owner;

	PopupScoreArea(PopupSetupRunnable task, Context context, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.c.d.c tiledRegion,
			org.anddev.andengine.g.b.a font, RelativeLayout layout) {
		super(context, region, tiledRegion, font, layout);
		this.owner = task;
	}

	@Override
	public final boolean a(a_2 event, float x, float y) {
		return this.m();
	}

}
