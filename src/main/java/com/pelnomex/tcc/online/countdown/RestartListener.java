/*
 * Chains the marker bounce: the two-argument a() calls moveMarker, which starts the next move with
 * a new listener.
 */
package com.pelnomex.tcc.online.countdown;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.h.a.e;

final class RestartListener implements g {
	final CountdownScene scene;

	RestartListener(CountdownScene scene) {
		this.scene = scene;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(e pSource, Object pItem) {
		scene.moveMarker();
	}
}
