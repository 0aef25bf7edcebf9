package com.pelnomex.tcc.online;

/**
 * Fixed at (50, 350). On press, clubAceSprite gets e(1.5f) and handLeftSprite gets a(true); on
 * release, 1.0f and false.
 */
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
			// 0: touch down
			if(pSceneTouchEvent.e() == 0) {
				activity.clubAceSprite.e(1.5f);
				activity.handLeftSprite.a(true);
			}
			
			// 1: touch up
			if(pSceneTouchEvent.e() == 1) {
				activity.clubAceSprite.e(1.0f);
				activity.handLeftSprite.a(false);
			}
			// Event codes other than 0 and 1 change nothing but are still reported as handled.
			return true;
		}
	}
