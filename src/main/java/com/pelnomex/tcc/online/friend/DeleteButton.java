/*
 * Delete button for one mail row. A qualifying touch asks the mail service to delete the row's
 * message. On success it calls a(false) on the row, removes the row from the scroll panel and
 * resets the player's loading. A failed delete shows a text through the host instead.
 */
package com.pelnomex.tcc.online.friend;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.net.MailService;
import com.pelnomex.tcc.online.scroll.ScrollPanel;

import org.anddev.andengine.f.a.a_2;

final class DeleteButton extends org.anddev.andengine.d.f.d
{
	private final MenuHost activity;
	private final ScrollPanel friendList;
	final MailRow dialog;

	DeleteButton(MailRow friendDialog, float x, float y, org.anddev.andengine.g.c.d.b deleteButtonTexture, ScrollPanel friendList, MenuHost activity)
	{
		super(x, y, deleteButtonTexture);
		this.dialog = friendDialog;
		this.friendList = friendList;
		this.activity = activity;
	}

	@Override
	public final boolean a(a_2 event, float x, float y)
	{
		// Acts only when e() is 0 and the other four checks all hold; true is returned either way,
		// so every touch is consumed.
		if ((event.e() == 0) && (o()) && (p().m()) 
				&& (dialog.m())
				&& m())
		{
			if (MailService.deleteMessage(dialog.message))
			{
				dialog.a(false);
				friendList.removeItem(dialog);
				dialog.activity.getPlayer().resetLoading();
			}
			else
			{
				activity.showText("X\u00f3a th\u01b0 kh\u00f4ng th\u00e0nh c\u00f4ng");
			}
		}
		return true;
	}
}
