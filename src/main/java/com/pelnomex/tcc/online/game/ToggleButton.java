/*
 * A button sprite with a centred text label and a group of other buttons. Selecting sets d(0) on
 * each group entry and then d(1) on this one, so this one ends at 1 even if the array includes it.
 * A touch selects only while P() is 0, but refresh selects at any time. getValue reads the label
 * back as a long.
 */
package com.pelnomex.tcc.online.game;

import android.view.MotionEvent;

import org.anddev.andengine.f.a.a_2;

public final class ToggleButton extends org.anddev.andengine.d.f.a implements org.anddev.andengine.d.d.e 
{

	private boolean selected = false;
	private org.anddev.andengine.d.g.a label;
	/**
	 * Stored as passed. A null array fails in refresh and on a touch down.
	 */
	private ToggleButton[] children;

	public ToggleButton(final float x, final float y, org.anddev.andengine.g.c.d.c texture,
			org.anddev.andengine.g.b.a pFont, int value, ToggleButton[] children) {
		super(x, y, texture);

			
		// Created at 10,10 and then moved so its m_ and j_ centre on the button's.
		label = new org.anddev.andengine.d.g.a(10, 10, pFont, String.valueOf(value), 8);

		label.a(this.m_() / 2 - label.m_() / 2, this.j_() / 2
				- label.j_() / 2);
		this.a(label);

		this.children = children;

	}

	public ToggleButton(final float x, final float y, org.anddev.andengine.g.c.d.c texture,
			org.anddev.andengine.g.b.a pFont, String text, ToggleButton[] children) {
		super(x, y, texture);

		this.children = children;
		// Unlike the numeric constructor, this one sets selected to true.
		this.selected = true;
		label = new org.anddev.andengine.d.g.a(10, 10, pFont, text, 8);

		label.a(this.m_() / 2 - label.m_() / 2, this.j_() / 2
				- label.j_() / 2);
		this.a(label);
	}

	public final void refresh() {
		for (int i = 0; i < this.children.length; i++) 
		{
			this.children[i].d(0);
		}

		// Set after the loop, so a group that includes this button still leaves it at 1.
		this.d(1);
	}

	public final void setPrice(long score) {
		label.a(String.valueOf(score));
		// Centres only on the first coordinate; the second keeps the label's current h_, so a new
		// text keeps its old row.
		label.a(this.m_() / 2 - label.m_() / 2, label.h_());

	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// A touch down selects only while this button is at 0. All touches are
		// consumed.
		if(pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN)
		{
			// A touch while this button is already at 1 changes nothing, and the method still
			// returns true.
			if(this.P() == 0)
			{
				for (int i = 0; i < this.children.length; i++) 
					this.children[i].d(0);

				this.d(1);			
			}
		}
	
		return true;
	}
	
	public long getValue() {

		long out = 0;
		try
		{
			// Any text that is not a valid long, such as a label from the text constructor, gives
			// 0 because the exception is swallowed.
			out = Long.parseLong(this.label.b());
		}
		catch(Exception ex)
		{}
		
		return out;
	}

}
