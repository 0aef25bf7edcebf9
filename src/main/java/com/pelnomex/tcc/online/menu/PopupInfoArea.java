/*
 * Touch area at x 5 in the play scene. On an event whose e() is 0, it makes the scene's input
 * field visible, empties it and binds it to the game.
 */
package com.pelnomex.tcc.online.menu;

import android.view.View;

import org.anddev.andengine.f.a.a_2;

final class PopupInfoArea extends org.anddev.andengine.d.f.d {

	final PlayScene owner;

	PopupInfoArea(PlayScene scene, float y, org.anddev.andengine.g.c.d.b region) {
		super(5.0F, y, region);
		this.owner = scene;
	}

	@Override
	public final boolean a(a_2 event, float x, float y) {
		// show the input field on touch down
		if(event.e() == 0){
			owner.inputField.setVisibility(View.VISIBLE);
			owner.inputField.setText("");
			owner.game.bindInput(owner.inputField);
		}
		// Returns true for every event, not only for the one that shows the field.
		return true;
	}

}
