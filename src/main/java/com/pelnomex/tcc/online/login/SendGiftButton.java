/*
 * Starts a vote kick against the player shown in the result panel through the room handler, closes
 * the result panel and sets the status to sented. It acts only when e() is 0, the panel's m()
 * holds and z() is 1; every other case returns false.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.util.Texts;

import org.anddev.andengine.f.a.a_2;

final class SendGiftButton extends NumberedButton{
	final ResultPanel parent;
	SendGiftButton(ResultPanel parent, float pX, float pY,
			org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.b.a font, String text) {
		super(pX, pY, texture, font, text);
		this.parent = parent;
	}

	@Override
	public boolean a(a_2 event, float offsetX, float offsetY) {
		boolean bool = true;
		if (event.e() == 0) {
			 if (this.parent.m() && z() == 1) {
				 parent.controller.getRoomHandler().startVoteKick(parent.getName());
				 parent.controller.getGameClient().closeResultPanel();
				 parent.controller.setStatus(Texts.getText(R.string.sented));
			 }else bool = false;
		}else bool = false;
		return bool;
	}

}
