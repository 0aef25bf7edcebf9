/*
 * Shows a list of mail rows, held in a ScrollPanel, built from FriendMessage arrays. createTitle
 * must run first: it stores the MenuHost and builds the panel that createSlotPanel hands to the
 * row pool and that createBackground measures against. populateSlots rebuilds the list, and
 * numberSlots numbers the rows whose m() holds.
 */
package com.pelnomex.tcc.online.lobby;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.friend.MailRow;
import com.pelnomex.tcc.online.friend.MailRowPool;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.scroll.ScrollPanel;

import org.anddev.andengine.d.c_2;

public final class MailListScene extends BaseScene {
	
	private ScrollPanel pageTitle;
	private MailRowPool slotPanel;
	private org.anddev.andengine.d.f.a pageBackground;
	private MenuHost menuHost;
	int pageIndex;

	public MailListScene(org.anddev.andengine.g.c.d.b scene) {
		super(scene);
		pageIndex = 0;
	}
	
	/**
	 * Counts from 1 over items that are MailRow and whose m() is true; other rows keep their old
	 * number. Afterwards pageIndex holds how many were numbered, e.g. three passing rows get 1, 2,
	 * 3 and pageIndex ends at 3.
	 */
	public final void numberSlots() {
		pageIndex = 0;
		for (int i = 0; i < pageTitle.A(); i++) {
			if (pageTitle.c(i) instanceof MailRow) {
				MailRow slot = (MailRow) pageTitle.c(i);
				if (slot.m()) {
					slot.showCount(pageIndex + 1);
					pageIndex++;
				}
			}
		}
	}
	
	public final void createTitle(org.anddev.andengine.g.c.d.b scene, c_2 layer, MenuHost host) {
		pageTitle = new ScrollPanel(0, 0, scene, scene.c(), 0);
		pageTitle.a((m_() - pageTitle.m_())/2 - 1, 19 + (j_() - pageTitle.j_())*2/3);
		pageTitle.setTopLimit(pageTitle.h_());
		pageTitle.a(false);
		menuHost = host;
		layer.a(pageTitle);
		pageTitle.b(0);
		layer.C();
	}
	
	public final void createSlotPanel(org.anddev.andengine.g.c.d.b scene, org.anddev.andengine.g.c.d.c slotRegion,
			org.anddev.andengine.g.c.d.c frameRegion, org.anddev.andengine.g.b.a font,
			org.anddev.andengine.g.c.d.b pagePanel) {
		slotPanel = new MailRowPool(scene, slotRegion, frameRegion, font, menuHost, pagePanel, pageTitle);
	}
	
	public final void createBackground(org.anddev.andengine.g.c.d.c region) {
		pageBackground = new org.anddev.andengine.d.f.a(0, 0, region.q());
		pageBackground.d(14);
		pageBackground.a(
				(m_() - pageBackground.m_())/2, 
				(pageTitle.h_() - pageBackground.j_())/2);
		a(pageBackground);
	}
	
	@Override
	public final void a(boolean active) {
		super.a(active);
		pageTitle.a(active);
	}
	
	public final void populateSlots(FriendMessage[] friendList) {
		menuHost.detachEntity(pageTitle);
		// Runs from the last index down so removing an item doesn't shift the indices still to be
		// visited.
		for (int i = pageTitle.A() - 1; i >= 0; i--) {
			c_2 view = pageTitle.c(i);
			if (view instanceof MailRow) {
				MailRow slot = (MailRow) view;
				pageTitle.removeItem(slot);
			}
		}
		pageTitle.b_();
		
		// A null list leaves the panel empty; each entry gets a pooled row labelled i + 1.
		if (friendList != null) {
			for (int i = 0; i < friendList.length; i++) {
				MailRow slot = (MailRow) slotPanel.d();
				
				// a slot that is still busy is drained and replaced by a fresh one
				if (slot.o()) {
					while (slot.o()) {
						slot.B();
					}
					slot = slotPanel.createDialog();
				}
				// Detaching before attaching keeps a reused row and its delete button from being
				// attached twice.
				menuHost.detachEntity(slot);
				menuHost.detachEntity(slot.getDeleteButton());
				slot.showMessage(Integer.toString(i + 1), 
						friendList[i]);

				menuHost.attachEntity(slot);
				menuHost.attachEntity(slot.getDeleteButton());
				pageTitle.addItemWithGap(slot, 5);
			}
		}
		menuHost.attachEntity(pageTitle);
	}
}
