/*
 * Touchable sprite at (10, 10). On press it gives titleSprite three modifiers and attaches it,
 * shows bowlSprite and posts two detach tasks through the activity's g. On release it only
 * restores resSprite.
 */
package com.pelnomex.tcc.online;

import android.view.MotionEvent;

import org.anddev.andengine.d.d.e;

final class PlayButtonSprite extends org.anddev.andengine.d.f.d {
	final PointerIdActivity activity;
	 PlayButtonSprite(PointerIdActivity activity, 
				org.anddev.andengine.g.c.d.b pTextureRegion ) {
			super(10, 10, pTextureRegion);
			this.activity = activity;
		}
	     
	    @Override
	    public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        if(pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
	        	// The modifiers come from createScaleUpModifier, createRotateModifier and
	        	// createHalfScaleModifier and are all added before titleSprite is attached.
	        	activity.titleSprite.a(
	        		activity.createScaleUpModifier(activity.titleSprite));
	            activity.titleSprite.a(PointerIdActivity.createRotateModifier());
	            activity.titleSprite.a(PointerIdActivity.createHalfScaleModifier());
	            activity.scene.a((org.anddev.andengine.d.c_2) activity.titleSprite);
	            
	            // resSprite gets 1.2 from e on press and 1.0 on release, so a cancel leaves 1.2 in
	            // place.
	            activity.resSprite.e(1.2f);
	            // DetachDiceTask and DetachButtonAndHighlightsTask are both posted on the same press, and each
	            // passes sprites to c().
	            activity.g.a(new DetachDiceTask(this));
	            // bowlSprite gets bowlX and bowlY through a. It is then passed to the scene's a
	            // cast to e, an overload different from the one used for titleSprite.
	            activity.bowlSprite.a(activity.bowlX, activity.bowlY);
	            activity.scene.a((e) activity.bowlSprite);
	             
	            activity.g.a(new DetachButtonAndHighlightsTask(this));
	        }
	        if(pSceneTouchEvent.e() == MotionEvent.ACTION_UP) {
	        	activity.resSprite.e(1.0f);
	        }
	        // Every action, including moves, is reported as handled.
	        return true;
	    }
	}
