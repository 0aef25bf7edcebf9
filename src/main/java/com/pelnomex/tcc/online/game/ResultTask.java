/*
 * A Runnable posted by GameScene.addBet. It takes an item from the scene's pool, or builds one
 * with obtain when that item reports o() true. It then sets the amount as text, starts
 * animateFloat with a callback that returns the item, and passes the item to the scene's a.
 */
package com.pelnomex.tcc.online.game;

import com.pelnomex.tcc.online.effect.DamageText;

final class ResultTask implements Runnable {
	
	final GameScene owner;
	private final long score;

	ResultTask(GameScene scene, final long score) {
		this.owner = scene;
		this.score = score;
	} 
	
	public void run() 
	{
		DamageText pItem = ((DamageText)owner.itemPool.d());
		if (!pItem.o()) {
			pItem.a(String.valueOf(this.score));
			pItem.animateFloat(new PrimaryRemoveCallback(this, pItem));

			owner.a(pItem);
		} else {
			pItem = owner.itemPool.obtain();

			pItem.a(String.valueOf(this.score));
			pItem.animateFloat(new SecondaryRemoveCallback(this, pItem));

			owner.a(pItem);
		}
	}
}
