package com.pelnomex.tcc.online.lobby;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.friend.MailRow;
import com.pelnomex.tcc.online.friend.MailRowPool;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.scroll.ScrollPanel;

import org.anddev.andengine.d.c_2;

public final class MailListScene extends BaseScene {
	
	private ScrollPanel mailList;
	private MailRowPool rowPool;
	private org.anddev.andengine.d.f.a pageBackground;
	private MenuHost menuHost;
	int rowCount;

	public MailListScene(org.anddev.andengine.g.c.d.b scene) {
		super(scene);
		rowCount = 0;
	}
	
	/**
	 * Numbers in-use rows from 1, skipping the rest: in-use, free, in-use get 1 and 2, and
	 * rowCount ends at 2.
	 */
	public final void numberRows() {
		rowCount = 0;
		for (int i = 0; i < mailList.A(); i++) {
			if (mailList.c(i) instanceof MailRow) {
				MailRow row = (MailRow) mailList.c(i);
				if (row.m()) {
					row.showCount(rowCount + 1);
					rowCount++;
				}
			}
		}
	}
	
	public final void createMailList(org.anddev.andengine.g.c.d.b scene, c_2 layer, MenuHost host) {
		mailList = new ScrollPanel(0, 0, scene, scene.c(), 0);
		// Centred, 1 px left of centre; top is 19 plus two thirds of the spare height, so 480
		// against 300 gives 139.
		mailList.a((m_() - mailList.m_())/2 - 1, 19 + (j_() - mailList.j_())*2/3);
		mailList.setTopLimit(mailList.h_());
		mailList.a(false);
		menuHost = host;
		layer.a(mailList);
		mailList.b(0);
		layer.C();
	}
	
	public final void createRowPool(org.anddev.andengine.g.c.d.b scene, org.anddev.andengine.g.c.d.c slotRegion,
			org.anddev.andengine.g.c.d.c frameRegion, org.anddev.andengine.g.b.a font,
			org.anddev.andengine.g.c.d.b pagePanel) {
		// Needs createMailList first, since menuHost and mailList are handed over here.
		rowPool = new MailRowPool(scene, slotRegion, frameRegion, font, menuHost, pagePanel, mailList);
	}
	
	public final void createBackground(org.anddev.andengine.g.c.d.c region) {
		pageBackground = new org.anddev.andengine.d.f.a(0, 0, region.q());
		pageBackground.d(14);
		// Reads mailList, so createMailList must run before this.
		pageBackground.a(
				(m_() - pageBackground.m_())/2, 
				(mailList.h_() - pageBackground.j_())/2);
		a(pageBackground);
	}
	
	@Override
	public final void a(boolean active) {
		super.a(active);
		mailList.a(active);
	}
	
	public final void showMessages(FriendMessage[] messages) {
		menuHost.detachEntity(mailList);
		// Runs backwards so removals do not shift indices not yet visited.
		for (int i = mailList.A() - 1; i >= 0; i--) {
			c_2 view = mailList.c(i);
			if (view instanceof MailRow) {
				MailRow row = (MailRow) view;
				mailList.removeItem(row);
			}
		}
		mailList.b_();
		
		// A null list leaves the panel empty, yet it is still reattached below.
		if (messages != null) {
			for (int i = 0; i < messages.length; i++) {
				MailRow row = (MailRow) rowPool.d();
				
				// a row that is still busy is drained and replaced by a fresh one
				if (row.o()) {
					while (row.o()) {
						row.B();
					}
					row = rowPool.createRow();
				}
				menuHost.detachEntity(row);
				menuHost.detachEntity(row.getDeleteButton());
				row.showMessage(Integer.toString(i + 1), 
						messages[i]);

				menuHost.attachEntity(row);
				menuHost.attachEntity(row.getDeleteButton());
				mailList.addItemWithGap(row, 5);
			}
		}
		menuHost.attachEntity(mailList);
	}
}
