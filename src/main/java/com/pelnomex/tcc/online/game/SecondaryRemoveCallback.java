/*
 * Used by ResultTask for items built with obtain. Its two-argument callback hands the stored item,
 * not pItem, to the scene's itemPool.c; the other callback does nothing.
 */
package com.pelnomex.tcc.online.game;

import com.pelnomex.tcc.online.effect.DamageText;

final class SecondaryRemoveCallback implements org.anddev.andengine.d.a.g {
	final ResultTask owner;
	private final DamageText pItem;

	SecondaryRemoveCallback(ResultTask task, final DamageText pItem) {
		this.owner = task;
		this.pItem = pItem;
	}

	@Override
	public void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
		owner.owner.itemPool.c(this.pItem);

	}

	@Override
	public void a(Object pItem) {
	}
}
