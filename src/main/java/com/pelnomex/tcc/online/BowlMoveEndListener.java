/*
 * Callback for interface g whose one-argument a does nothing. The two-argument a hands a new
 * DetachHandTouchTask, built on this listener, to the activity's g.
 */
package com.pelnomex.tcc.online;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.h.a.e;

final class BowlMoveEndListener implements g {
	final PointerIdActivity activity;
	
	BowlMoveEndListener(PointerIdActivity activity) {
		this.activity = activity;
	}

	
    @Override
    public final void a(Object object) {
    }

    @Override
    public final void a(e entityModifier, Object object) {
        this.activity.g.a(new DetachHandTouchTask(this));
    }
}
