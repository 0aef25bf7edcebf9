/*
 * MessageItem is a text element for the main message that also builds a second text element, the
 * subtext, from the same font and passes it to the inherited a.
 */
package com.pelnomex.tcc.online.chatlog;

import org.anddev.andengine.d.c_2;

public final class MessageItem extends org.anddev.andengine.d.g.a
{
	private org.anddev.andengine.d.g.a subText;
	
	public MessageItem(org.anddev.andengine.g.b.a pFont, String subtext, String text, int blockWidth)
	{
		super(0, 0, pFont, text, blockWidth);
		// The subtext always gets 20 as its last argument, whatever blockWidth the caller gives.
		this.subText = new org.anddev.andengine.d.g.a(0, 0, pFont, subtext, 20);
		
		super.a(this.subText);
	}

	public org.anddev.andengine.d.g.a getSubText() {
		return this.subText;
	}
	
	/**
	 * The override only calls the superclass.
	 */
	@Override
	public void a(c_2 pChangeStatement)
	{
		super.a(pChangeStatement);
	}
}
