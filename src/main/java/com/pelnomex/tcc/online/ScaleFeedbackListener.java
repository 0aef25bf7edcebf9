/*
 * Callback for interface g on one sprite. The one-argument a passes 0.5 to the sprite's e, and the
 * two-argument a passes 1.1.
 */
package com.pelnomex.tcc.online;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.h.a.e;

final class ScaleFeedbackListener implements g {
	private final org.anddev.andengine.d.c_2 sprite;
	final PointerIdActivity activity;
	
	ScaleFeedbackListener(PointerIdActivity activity, org.anddev.andengine.d.c_2 sprite) {
		this.activity = activity;
		this.sprite = sprite;
	}
	
    @Override
    public final void a(Object object) {
        sprite.e(0.5f);
    }

    @Override
    public final void a(e entityModifier, Object object) {
        sprite.e(1.1f);
    }
}
