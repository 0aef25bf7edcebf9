package com.pelnomex.tcc.online;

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
			// 0: touch down
			if(pSceneTouchEvent.e() == 0) {
				activity.clubOneSprite.e(1.5f);
				activity.handRightSprite.a(true);
			}
			
			// 1: touch up
			if(pSceneTouchEvent.e() == 1) {
				activity.clubOneSprite.e(1.0f);
				activity.handRightSprite.a(false);
			}
			
			// Event codes other than 0 and 1 change nothing but are still reported as handled.
			return true;
		}
	}
