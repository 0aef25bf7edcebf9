/*
 * Callback for interface g with configurable values. The one-argument a passes startScale to the
 * sprite's e, and the two-argument a passes endScale.
 */
package com.pelnomex.tcc.online;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.h.a.e;

final class ScaleRangeListener implements g {
	private final org.anddev.andengine.d.c_2 sprite;
	/**
	 * Both values are fixed at construction. For example, 0.5 and 1.1 repeat what
	 * ScaleFeedbackListener does.
	 */
	private final float startScale;
	private final float endScale;
	final PointerIdActivity activity;
	
	ScaleRangeListener(PointerIdActivity activity, org.anddev.andengine.d.c_2 sprite, float startScale, float endScale) {
		this.activity = activity;
		this.sprite = sprite;
		this.startScale = startScale;
		this.endScale = endScale;
	}
	
    @Override
    public final void a(Object object) {
        sprite.e(startScale);
    }

    @Override
    public final void a(e entityModifier, Object object) {
        sprite.e(endScale);
    }
}
