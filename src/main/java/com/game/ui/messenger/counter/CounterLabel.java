/*
 * Shows an int through a tiled child placed over a background region; setValue passes the value to
 * the child and prints any exception instead of throwing it.
 */
package com.game.ui.messenger.counter;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.g.c.d.b;
import org.anddev.andengine.g.c.d.c;

public final class CounterLabel extends d {

	private org.anddev.andengine.d.f.a text;

	public CounterLabel(b backgroundRegion, c tiledRegion) {
		super(0f, 0f, backgroundRegion);

		text = new org.anddev.andengine.d.f.a(0f, 0f, tiledRegion);
		text.a(((this.m_() - text.m_()) / 2), (this.j_() - text.j_()) - 3);
		a(text);
	}

	public final void setValue(int value) {
		try {
			this.text.d(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
