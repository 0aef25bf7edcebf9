/*
 * Callback for interface g that holds one sprite. The one-argument a passes 1.0 to the sprite's f,
 * and the two-argument a, which also receives an e, passes 0.8.
 */
package com.pelnomex.tcc.online;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.h.a.e;

final class AlphaFadeListener implements g {
	private final org.anddev.andengine.d.c_2 sprite;
	final PointerIdActivity activity;
	
	AlphaFadeListener(PointerIdActivity activity, org.anddev.andengine.d.c_2 sprite) {
		this.activity = activity;
		this.sprite = sprite;
	}
	
    @Override
    public final void a(Object object) {
         sprite.f(1.0f);
    }

    @Override
    public final void a(e entityModifier, Object object) {
        sprite.f(0.8f);
    }
}
