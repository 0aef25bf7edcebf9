/*
 * A sprite with a numeric text child that starts at "0". setValue replaces the text and places the
 * label at half the sprite's m_ and j_ minus half the label's.
 */
package com.pelnomex.tcc.online.game;

public final class CounterDisplay extends org.anddev.andengine.d.f.d
{

	private org.anddev.andengine.d.g.a label;
	
	public CounterDisplay(final float x, final float y, final org.anddev.andengine.g.c.d.b pTextureRegion, final org.anddev.andengine.g.b.a pFont) 
	{
		super(x, y, pTextureRegion);

		// The label is created with 20 as its last argument.
		this.label = new org.anddev.andengine.d.g.a(0, 0, pFont,"0", 20);
		this.label.a(1,0,0);
		this.label.a(this.m_() / 2 - label.m_() / 2, this.j_() / 2 - this.label.j_() / 2);

		this.a(this.label);
	}

	public void setValue(long pScore) 
	{
		this.label.a(String.valueOf(pScore));
		this.label.a(1,0,0);
		// Placement must follow the text change, because the offsets use the label's new m_. For
		// example, a sprite m_ of 100 and a label m_ of 30 give x = 35.
		this.label.a(this.m_() / 2 - label.m_() / 2, this.j_() / 2 - label.j_() / 2);
	}

	
}
