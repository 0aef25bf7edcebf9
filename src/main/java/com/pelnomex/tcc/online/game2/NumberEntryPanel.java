/*
 * Builds one row of a contact list as a scene entity. bindItem passes an order id, the account
 * name and the money with thousands separators to three texts, sets child positions and picks one
 * of four badge indices. A tap is a press followed by a release while the pressed flag is still
 * set. On a tap, the parsed order id, the shown name and the bound index go to whichever host was
 * given, and then 7 is passed to that host. ResetFlagTask shares the pressed flag, because a Timer
 * runs it 500 ms after each press to clear that flag.
 */
package com.pelnomex.tcc.online.game2;

import android.view.MotionEvent;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util2.UiUtil;

import java.util.Timer;

import org.anddev.andengine.f.a.a_2;

public final class NumberEntryPanel extends org.anddev.andengine.d.f.d implements org.anddev.andengine.d.d.e {
	private org.anddev.andengine.d.f.a badge;
	private org.anddev.andengine.d.g.a numberText;
	private org.anddev.andengine.d.g.a nameText;
	private org.anddev.andengine.d.g.a valueText;
	private org.anddev.andengine.d.f.d scoreBox;
	
	private ActivityHost tableHost;
	private MenuHost menuHost;
	
	/**
	 * Package-private so ResetFlagTask can clear it from the Timer's thread; each press sets it
	 * and each release reads it.
	 */
	boolean pressed = false;
	private Timer timer;
	
	/**
	 * Row index from the last bindItem call, handed back to the host on a tap.
	 */
	private int itemId;
	
	/**
	 * Each constructor sets only one host and leaves the other null; the touch handler uses
	 * menuHost if it is non-null, and tableHost otherwise.
	 */
	public NumberEntryPanel(final float aX, final float aY, final org.anddev.andengine.g.c.d.b backTexture,
			final org.anddev.andengine.g.c.d.c badgeTexture, final org.anddev.andengine.g.c.d.b scoreTexture,
			final org.anddev.andengine.g.b.a font, final ActivityHost tableHost) {
		super(aX, aY, backTexture);
		
		this.tableHost = tableHost;
		
		badge = new org.anddev.andengine.d.f.a(0f, 0f, badgeTexture);
		scoreBox = new org.anddev.andengine.d.f.d(0f, 0f, scoreTexture);
		numberText = new org.anddev.andengine.d.g.a(0f, 0f, font, "", 20);
		nameText = new org.anddev.andengine.d.g.a(0f, 0f, font, "", 5);
		valueText = new org.anddev.andengine.d.g.a(0f, 0f, font, "", 30);
		
		a(badge);
		
		a(scoreBox);
		a(numberText);
		a(nameText);
		a(valueText);
	}
	
	public NumberEntryPanel(final float aX, final float aY, final org.anddev.andengine.g.c.d.b backTexture,
			final org.anddev.andengine.g.c.d.c badgeTexture, final org.anddev.andengine.g.c.d.b scoreTexture,
			final org.anddev.andengine.g.b.a font, final MenuHost menuHost) {
		super(aX, aY, backTexture);
		
		this.menuHost = menuHost;
		
		badge = new org.anddev.andengine.d.f.a(0f, 0f, badgeTexture);
		scoreBox = new org.anddev.andengine.d.f.d(0f, 0f, scoreTexture);
		numberText = new org.anddev.andengine.d.g.a(0f, 0f, font, "", 20);
		nameText = new org.anddev.andengine.d.g.a(0f, 0f, font, "", 5);
		valueText = new org.anddev.andengine.d.g.a(0f, 0f, font, "", 30);
		
		a(badge);
		
		a(scoreBox);
		a(numberText);
		a(nameText);
		a(valueText);
	}
	
	/**
	 * orderId must be a decimal integer string, because the tap handler reads nameText back with
	 * Integer.valueOf; any other text throws NumberFormatException on release.
	 */
	public final void bindItem(final String orderId, final Account session, int index) {
		nameText.a(255f, 0f, 0f);
		valueText.a(0f, 0f, 0f);
		numberText.a(0f, 0f, 0f);
		
		nameText.a(orderId);
		valueText.a(session.getName());
		numberText.a(UiUtil.addThousandsSeparators(Long.toString(session.getMoney())));
		
		// Each later line reads from an entity updated on an earlier line (badge, then scoreBox
		// and nameText), so these calls must keep this order.
		badge.a(m_() - badge.m_()-15f, (j_() - badge.j_()) / 2f);
		scoreBox.a(badge.r()-scoreBox.m_()-15f, badge.h_());
		nameText.a(15f, (j_() - nameText.j_()) / 2f);
		valueText.a(nameText.r() + nameText.m_()+15f, nameText.h_());
		numberText.a(scoreBox.r()-numberText.m_()-15f, nameText.h_());
		
		// Badge index: male online 0, male offline 1, otherwise online 2, offline 3.
		if (session.isMale()) {
			if (session.isOnline())
				badge.d(0);
			else
				badge.d(1);
		} else {
			if (session.isOnline())
				badge.d(2);
			else
				badge.d(3);
		}
		
		itemId = index;
	}

	@Override
	public final boolean a(final a_2 pSceneTouchEvent, 
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (this == null || o() == false || m() == false) return false;
		if (p().m()) {
			if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
				// a release only counts as a tap within 500 ms of the press
				pressed = true;
				
				// A new Timer is made on each press; the previous one, and its thread, ends here.
				if (timer != null)
					timer.cancel();
				timer = new Timer();
				timer.schedule(new ResetFlagTask(this), 500);
				// Only the press consumes the touch; a release returns false even after it has
				// triggered the tap.
				return true;
			} else if (pSceneTouchEvent.e() == MotionEvent.ACTION_UP && pressed) {
				if (menuHost != null) {
					menuHost.selectContact(Integer.valueOf(nameText.b().toString()), 
							valueText.b().toString(), itemId);
					menuHost.showMessageId(7);
				} else {
					tableHost.selectContact(Integer.valueOf(nameText.b().toString()), 
							valueText.b().toString(), itemId);
					tableHost.openDialog(7);
				}
			}
		}
		
		return false;
	}
	
	@Override
	public final void b_() {
		super.b_();
		
		nameText.a(1f, 1f, 1f);
		valueText.a(1f, 1f, 1f);
		numberText.a(1f, 1f, 1f);
	}
}
