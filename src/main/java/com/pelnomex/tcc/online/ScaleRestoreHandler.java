/*
 * Callback for interface g on one sprite. The one-argument a does nothing and the two-argument a
 * passes 1.0 to the sprite's e, the same body as ScaleRestoreListener.
 */
package com.pelnomex.tcc.online;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.h.a.e;

final class ScaleRestoreHandler implements g {
	private final org.anddev.andengine.d.c_2 sprite;
	final PointerIdActivity activity;
	
	ScaleRestoreHandler(PointerIdActivity activity, org.anddev.andengine.d.c_2 sprite) {
		this.activity = activity;
		this.sprite = sprite;
	}
	
    @Override
    public final void a(Object object) {
    }

    @Override
    public final void a(e entityModifier, Object object) {
        sprite.e(1.0f);
    }
}
