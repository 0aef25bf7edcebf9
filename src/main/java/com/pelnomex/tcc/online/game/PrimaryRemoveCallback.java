/*
 * ResultTask gives this listener to an item from the scene's pool. Its two-argument callback hands
 * that item to itemPool.c; the other callback does nothing.
 */
package com.pelnomex.tcc.online.game;

import com.pelnomex.tcc.online.effect.DamageText;

final class PrimaryRemoveCallback implements org.anddev.andengine.d.a.g {
	final ResultTask owner;
	private final DamageText pItem;

	PrimaryRemoveCallback(ResultTask task, final DamageText pItem) {
		this.owner = task;
		this.pItem = pItem;
	}
	
	@Override
	public void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
		// Uses the stored item, not the callback's pItem argument.
		owner.owner.itemPool.c(this.pItem);

	}

	@Override
	public void a(Object pItem) {

	}
}
