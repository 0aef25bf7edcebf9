/*
 * Handler for interface b_2. a_ calls playScene.updateGame while the activity's ready flag is true
 * and ignores pSecondsElapsed, and b_ does nothing.
 */
package com.pelnomex.tcc.online;

final class UpdateHandler implements org.anddev.andengine.c.b.b_2 {
		final TomCuaCaActivity activity;

		UpdateHandler(TomCuaCaActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void a_(final float pSecondsElapsed) {
			// Each tick does nothing until ready is true.
			if (activity.ready) {
				activity.playScene.updateGame();
			}
		}

		@Override
		public final void b_() {
		}
	}
