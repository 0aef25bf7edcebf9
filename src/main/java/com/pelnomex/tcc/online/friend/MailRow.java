/*
 * Sprite for one mail row, showing a FriendMessage with its index, sender line, online and blocked
 * icons and a delete button. A press (code 0, MotionEvent.ACTION_DOWN) sets holdActive and starts
 * a 500 ms HoldTimerTask. A release (code 1) with holdActive set opens the message panel. For
 * sender "System" the release instead parses the text into a confirm dialog. Afterwards the
 * message is marked read or deleted through MailService.
 */
package com.pelnomex.tcc.online.friend;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.net.MailService;
import com.pelnomex.tcc.online.scroll.ScrollPanel;

import java.util.Timer;

import org.anddev.andengine.f.a.a_2;

public final class MailRow extends org.anddev.andengine.d.f.d implements org.anddev.andengine.d.d.e
{
	private org.anddev.andengine.d.f.a blockIcon;
	private org.anddev.andengine.d.f.d deleteButton;
	private org.anddev.andengine.d.f.a onlineIcon;
	private org.anddev.andengine.d.g.a messageText;
	private Timer holdTimer;
	MenuHost activity;
	/**
	 * Set on every press; a release that finds it false is ignored and not consumed.
	 */
	boolean holdActive = false;
	FriendMessage message;
	private org.anddev.andengine.d.g.a senderText;

	public MailRow(org.anddev.andengine.g.c.d.b messageTexture, org.anddev.andengine.g.c.d.c nameTexture, org.anddev.andengine.g.c.d.c timeTexture, org.anddev.andengine.g.b.a fontSource, org.anddev.andengine.g.c.d.b deleteButtonTexture, MenuHost activity, ScrollPanel friendList)
	{
		super(0f, 0f, messageTexture);
		this.activity = activity;
		deleteButton = new DeleteButton(this, m_() - deleteButtonTexture.b() - 15, (j_() - timeTexture.c() / 4) / 2, deleteButtonTexture, friendList, activity);
		blockIcon = new org.anddev.andengine.d.f.a(m_() - timeTexture.b() - 15 - deleteButton.m_(), (j_() - timeTexture.c() / 4) / 2, timeTexture.q());
		// Starts at tile 1, the same tile showMessage picks for a sender who is not blocked.
		blockIcon.d(1);
		onlineIcon = new org.anddev.andengine.d.f.a(blockIcon.r() - nameTexture.b() / 2 - 15, blockIcon.h_(), nameTexture.q());
		a(blockIcon);
		a(onlineIcon);
		a(deleteButton);
		messageText = new org.anddev.andengine.d.g.a(0f, 0f, fontSource, "", 10);
		senderText = new org.anddev.andengine.d.g.a(0f, 0f, fontSource, "", 50);
		a(messageText);
		a(senderText);
	}

	public final void showCount(int num)
	{
		messageText.a(Integer.toString(num));
	}

	public final void showMessage(String message, FriendMessage msg)
	{
		this.message = msg;
		messageText.a(message);
		senderText.a(new StringBuilder(String.valueOf(activity.getString2(R.string.sender_vn))).append(msg.getSender()).toString());
		this.messageText.a(1.0F, 0.0F, 0.0F);
		senderText.a(0f, 0f, 0f);
		// The index text sits 15 px from the left and is vertically centred. The sender text
		// starts 30 px beyond the index text's width, on the same y.
		this.messageText.a(15f, (j_() - messageText.j_()) / 2);
		senderText.a(30f + messageText.m_(), messageText.h_());
		if (msg.isOnline())
			onlineIcon.d(1);
		else
			onlineIcon.d(0);
		if (msg.isBlocked())
			blockIcon.d(0);
		else
			blockIcon.d(1);
		// Nothing in this method calls a(true) on the button again. A reused row gets it back from
		// MailRowPool's b(Object).
		if (this.message.getSender().equals("System"))
			deleteButton.a(false);
	}

	@Override
	public final boolean a(a_2 event, float x, float y)
	{
		if (o() && p().m() && m())
		{
			if (event.e() == 0)
			{
				holdActive = true;
				// the previous press's timer, and its thread, ends here
				if (holdTimer != null)
					holdTimer.cancel();
				holdTimer = new Timer();
				// The task runs 500 ms after the press on the Timer's own background thread, not
				// the UI thread.
				holdTimer.schedule(new HoldTimerTask(this), 500l);
				return true;
			}
			if (event.e() == 1)
			{
				String v2, v3, v4;
				if (!holdActive)
				{
					return false;
				}
				if (message.getSender().equals("System"))
				{
					// system messages have the form "action:argument:flag"
					v2 = null;
					v3 = message.getMessage();
					v4 = null;
					boolean accept = false;
					int argumentStart = 0;
					// Trace for "add_friend:abc:1": the ':' at i=11 gives v2 "add_friend", and the
					// ':' at i=15 gives v4 "abc" and accept true. With no ':' v2 stays null and
					// the panel opens. "x:y:1:z" gives accept false.
					for (int i = 1; i <= v3.length(); i++)
					{
						if (v2 == null && v3.substring(i - 1, i).equals(":"))
						{
							v2 = v3.substring(0, i - 1);
							argumentStart = i;
						}
						else if (v3.subSequence(i - 1, i).equals(":"))
						{
							v4 = v3.substring(argumentStart, i - 1);
							accept = v3.substring(i, v3.length()).equals("1");
							break;
						}
					}
					if (v2 != null)
					{
						activity.showConfirmDialog(v2, v4, accept);
						activity.setSubtitle(message.getId());
					}
					else
					{
						activity.openPanel(message);
					}
				}
				else
				{
					activity.openPanel(message);
					v2 = null;
				}
				
					
				// add_friend and delete_enemy are only marked read, and only while onlineIcon is
				// at tile 0. Any other parsed action deletes the message.
				if (v2 != null && (v2.equals("add_friend") || v2.equals("delete_enemy")))
				{
					if (onlineIcon.P() == 0)
					{
						MailService.markMessageRead(message);
					}
				}
				else
				{
					if (v2 != null)
					{
						MailService.deleteMessage(message);
					}
					else if (onlineIcon.P() == 0)
					{
						MailService.markMessageRead(message);
					}
				}
			}
		}
		return false;
	}

	public final org.anddev.andengine.d.f.d getDeleteButton()
	{
		return deleteButton;
	}
}
