package com.pelnomex.tcc.online;

import android.view.MotionEvent;

/**
 * Fixed at (600, 350). Mirrors LeftClubSprite, but drives clubOneSprite and handRightSprite.
 */
final class RightClubSprite extends org.anddev.andengine.d.f.d {
	final PointerIdActivity activity;

	 RightClubSprite(PointerIdActivity activity, 
				org.anddev.andengine.g.c.d.b pTextureRegion ) {
			super(600, 350, pTextureRegion);
			this.activity = activity;
		}

		@Override
		public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent, 
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if(pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
				activity.clubOneSprite.e(1.5f);
				activity.handRightSprite.a(true);
			}
			
			if(pSceneTouchEvent.e() == MotionEvent.ACTION_UP) {
				activity.clubOneSprite.e(1.0f);
				activity.handRightSprite.a(false);
			}
			
			// Actions other than down and up change nothing but are still reported as handled.
			return true;
		}
	}
