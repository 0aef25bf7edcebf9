/*
 * A button that carries a text child. On a qualifying touch-down it can hide its parent as a
 * MessengerBox and then calls the registered ConfirmListener.
 */
package com.game.ui.messenger.button;

import android.view.MotionEvent;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

import com.a.e.messenger.MessengerBox;

public final class ConfirmButton extends d implements e {

	private org.anddev.andengine.d.g.a label;
	private boolean hideSceneOnTap = false;
	private ConfirmListener listener;

	public ConfirmButton(org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String text, boolean hideSceneOnTap) {
		super(0f, 0f, region);
		this.hideSceneOnTap = hideSceneOnTap;
		this.label = new org.anddev.andengine.d.g.a(font, text);
		// Offsets the label by half the difference between the button's and the label's m_() and
		// j_() values.
		label.a((this.m_() - label.m_()) / 2, (this.j_() - label.j_()) / 2);
		this.a(label);
	}
	
	public final void setListener(ConfirmListener listener){
		this.listener = listener;
	}

	@Override
	public final boolean a(a_2 event, float touchX, float touchY) {
		boolean handled = false;
		// Only ACTION_DOWN counts, and only when o(), p().m() and m() all hold; every other event
		// returns false.
		if (event.e() == MotionEvent.ACTION_DOWN && o() && p().m() && m()) {
			if (hideSceneOnTap)
				((MessengerBox) p()).hide();
			if(listener != null)
				listener.onConfirm();
			handled = true;
		}
		
		return handled;
	}
}
