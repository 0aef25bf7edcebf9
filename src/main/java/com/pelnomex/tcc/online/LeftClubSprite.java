/*
 * Touchable sprite fixed at (50, 350). On press it passes 1.5 to clubAceSprite's e and true to
 * handLeftSprite's a, and on release it passes 1.0 and false.
 */
package com.pelnomex.tcc.online;

import android.view.MotionEvent;

final class LeftClubSprite extends org.anddev.andengine.d.f.d {
	final PointerIdActivity activity;
	 LeftClubSprite(PointerIdActivity activity, 
				org.anddev.andengine.g.c.d.b pTextureRegion ) {
			super(50, 350, pTextureRegion);
			this.activity = activity;
		}

		@Override
		public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent, 
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			// e() is compared with the Android MotionEvent action codes. A cancel is neither down
			// nor up, so it leaves the pressed values in place.
			if(pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
				activity.clubAceSprite.e(1.5f);
				activity.handLeftSprite.a(true);
			}
			
			if(pSceneTouchEvent.e() == MotionEvent.ACTION_UP) {
				activity.clubAceSprite.e(1.0f);
				activity.handLeftSprite.a(false);
			}
			// Actions other than down and up change nothing but are still reported as handled.
			return true;
		}
	}
