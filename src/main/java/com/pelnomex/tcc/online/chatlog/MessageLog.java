/*
 * A scrolling panel that keeps up to 50 MessageItems stacked down the panel, taking them from a
 * MessagePool. Each addMessage first drops the oldest item if the list is full, then takes an item
 * from the pool, sets its label and wrapped text, places it at cursorY, and moves cursorY past it.
 */
package com.pelnomex.tcc.online.chatlog;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.scroll.ScrollPanel;
import com.pelnomex.tcc.online.table.Seat;
import com.pelnomex.tcc.online.table.Turn;
import com.pelnomex.tcc.online.util2.UiUtil;

import java.util.ArrayList;

import org.anddev.andengine.f.a.a_2;

public final class MessageLog extends ScrollPanel
{
	private float width;
	private float scrollOffset;
	/**
	 * Items in display order. Index 0 is the oldest and is the one removed once maxItems is
	 * reached.
	 */
	private ArrayList items;
	private org.anddev.andengine.g.b.a font;
	/**
	 * Y where the next item goes. It starts at 5, becomes the new item's h_ plus j_ after each
	 * add, and drops by the removed item's j_.
	 */
	private float cursorY;
	private MessagePool pool;
	
	private int maxItems;
	private int count;
	
	public MessageLog(org.anddev.andengine.g.c.d.b pBackgroundTextureRegion, float height, org.anddev.andengine.g.b.a font, ActivityHost gameHandler)
	{
		super(5,172,pBackgroundTextureRegion, height, 0);
		
		this.cursorY = 5;
		
		this.items = new ArrayList();
		this.count = 0;
		
		this.width = pBackgroundTextureRegion.c();
		this.scrollOffset = 0;

		this.font = font;
		// The pool is built with empty texts; addMessage sets the texts on every item it uses.
		this.pool = new MessagePool(font, "", "", gameHandler);
		
		this.maxItems = 50;
	}
	
	public final void addMessage(String message, Seat pSeat)
	{
		// This is an equality test, so exactly one item is removed before each add once the list
		// holds 50, and the list never grows past 50.
		if(items.size() == maxItems)
		{
			// Drop the oldest message and move the remaining ones up by its height
			for(int i = 1; i < items.size(); i++)
			{
				((MessageItem)items.get(i)).a(((MessageItem)items.get(i)).r(), ((MessageItem)items.get(i)).h_() - ((MessageItem)items.get(0)).j_());
			}
			
			// Item 0 goes to pool.c before it is removed, so it is still in the list while the
			// shift and cursorY use its j_.
			pool.c(((MessageItem)items.get(0)));
			
			cursorY -= ((MessageItem)items.get(0)).j_();
			
			items.remove(0);
		}
		
		// If the pooled item reports o() as true, it is handed back and a new one is built with
		// createItem instead.
		MessageItem pItem = ((MessageItem)pool.d());
		
		if(pItem.o())
		{
			pool.c(pItem);

			pItem = pool.createItem();
		}
		
		pItem.getSubText().a(pSeat.getLabel());
		
		// wrapText gets the seat label, the message after "  : ", and the panel's m_() minus 20.
		pItem.a(UiUtil.wrapText(pSeat.getLabel(), "  : " + message, font, (this.m_() - 20)));
		
		pItem.a(10, cursorY);
		
		pItem.a(0,0,0);
		
		// Only Turn.MINUS_ONE and Turn.ONE change the subtext's a arguments; any other turn keeps
		// the (0,0,0) set just before.
		if(pSeat.getTurn() == Turn.MINUS_ONE)
		{
			pItem.getSubText().a(0, 0,1);
		}
		else if(pSeat.getTurn() == Turn.ONE)
		{
			pItem.getSubText().a(1, 0,0);
		}
		
		cursorY = pItem.h_() + pItem.j_();

		items.add(pItem);
		this.addItem(pItem);

		// Each add whose item reaches the panel's j_ lowers bottomLimit by another 50.
		if((pItem.h_() + pItem.j_()) >= this.j_())
		{
			bottomLimit -= 50;
		}

		this.a(this.r(), this.getBottomLimit() + 1);
	}
	
	@Override
	public final boolean a(a_2 pSurfaceMotionEvent,
			float touchX, float touchY) {
		
		// The superclass result is only printed; the method returns true for every event.
		boolean scroll = super.a(pSurfaceMotionEvent, touchX, touchY);
		System.out.println(scroll);
		return true;
	}
}
