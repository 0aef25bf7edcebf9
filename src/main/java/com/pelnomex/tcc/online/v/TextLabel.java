/*
 * Label on a background shape with a child text placed at x 15 and at y equal to half of the
 * label's j_() minus the text's j_().
 */
package com.pelnomex.tcc.online.v;

import org.anddev.andengine.d.f.d;

public class TextLabel extends d
{
	private org.anddev.andengine.d.g.a text;
	
	public TextLabel(org.anddev.andengine.g.c.d.b background, org.anddev.andengine.g.b.a font, String caption)
	{	
		super(0.0f, 0.0f, background);
		text = new org.anddev.andengine.d.g.a(0.0f, 0.0f, font, caption, 30);
	    text.a(15.0f, (j_() - text.j_()) / 2f);
	    
	    this.a(text);
	}
	
	public final void setText(String text)
	{
		this.text.a(text);
		// Recomputed because a new caption can change the text's j_() value.
		this.text.a(15.0f, (j_() - this.text.j_()) / 2f);
	}		
	
	public final void setColorBlack()
	{
		text.a(0.0f, 0.0f, 0.0f);
	}	
}
