/*
 * A pool of MessageItems that share one font, a block width of 500 and the texts given at
 * construction. Its a(Object) does not touch the item directly. Instead it hands a
 * MessageRecycleTask to the host engine's a.
 */
package com.pelnomex.tcc.online.chatlog;

import com.pelnomex.tcc.online.ActivityHost;

public final class MessagePool extends org.anddev.andengine.h.b.a {
	private org.anddev.andengine.g.b.a font;
	private String text;
	private String subtext;
	private int blockWidth;

	private ActivityHost gameHandler;

	public MessagePool(org.anddev.andengine.g.b.a pFont, String subtext, String text, ActivityHost gameHandler) {
		this.font = pFont;
		this.text = text;
		this.subtext = subtext;
		// The width is fixed at 500; the constructor takes no width.
		this.blockWidth = 500;

		this.gameHandler = gameHandler;
	}

	public MessageItem createItem() {
		return new MessageItem(font, this.subtext, this.text, this.blockWidth);
	}

	@Override
	public void a(Object pItem) {
		final MessageItem message = (MessageItem) pItem;

		gameHandler.getEngine().a(
				new MessageRecycleTask(this, message));
	}

	@Override
	public Object b() {
		return this.createItem();
	}

	@Override
	protected void b(Object pItem) {
		((MessageItem) pItem).b_();
	}
}
