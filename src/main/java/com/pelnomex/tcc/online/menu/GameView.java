/*
 * Contract that a game screen offers to the objects it creates: the physics world (RingBarrier
 * creates its bodies in it), the player's Tier, the host session, items, and calls to show
 * messages, dialogs and loading state.
 */
package com.pelnomex.tcc.online.menu;

import com.pelnomex.tcc.online.ActivityHost;

import java.util.ArrayList;

public interface GameView {
	
	public org.anddev.andengine.e.b.a.d getWorld();
		
	public void showMessage(String message);
	
	public void showDialog(String message, boolean inputNeeded);
	
	public Tier getPlayerInfo();

	public ActivityHost getSession();
	
	public ArrayList getItems();
	
	public void refresh();
	
	public void clear();

	public void showLoading();

	public void hideLoading();
}
