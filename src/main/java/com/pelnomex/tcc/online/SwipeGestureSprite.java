/*
 * Touchable shake sprite that turns a drag into a bowl move. On down it records the touch's b
 * reading. On move, once the drag reaches 100 while resSprite's o is false, it posts a
 * title-detach task, calls moveBowlSound's d, gives bowlSprite a createBowlMove modifier and calls
 * rollDice.
 */
package com.pelnomex.tcc.online;

import android.view.MotionEvent;

import com.app.cards.common.ShakeSprite;

import org.anddev.andengine.d.d.e;

final class SwipeGestureSprite extends ShakeSprite {
	 final PointerIdActivity activity;
	 SwipeGestureSprite(PointerIdActivity activity, 
				float pX, float pY,
				org.anddev.andengine.g.c.d.b pTextureRegion ) {
			super(pX, pY, pTextureRegion);
			this.activity = activity;
		}
	  
	  @Override
	    public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent, 
	    		final float pX, 
	    		final float pY) {
	        if(pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
		        // touchDownX keeps the b() reading from touch down. On move, touchMoveX stores the
		        // same b() reading, so their difference is the drag along one axis.
		        activity.touchDownX = pSceneTouchEvent.b();
	        }

	        if(pSceneTouchEvent.e() == MotionEvent.ACTION_MOVE) { 
	            activity.touchMoveX= pSceneTouchEvent.b(); 
	            // The test uses the absolute difference, so a drag of 100 in either direction
	            // counts. For example, down at 300 and a move at 420 gives 120, a positive swipe.
	            if(Math.abs(activity.touchMoveX-activity.touchDownX)>=100 
	            		&& activity.resSprite.o() == false){
	                // A positive difference passes 510 to createBowlMove and a negative one passes
	                // 10. A zero difference never gets here, because it fails the 100 test.
	                if(activity.touchMoveX - activity.touchDownX > 0){
	                	activity.g.a(new DetachTitleOnRightSwipeTask(this));
	    	            activity.moveBowlSound.d();
	    	            activity.bowlSprite.a(activity.createBowlMove(activity.bowlX, 510));
	    		        activity.rollDice();
	                }else{
	                	activity.g.a(new DetachTitleOnLeftSwipeTask(this));
		                activity.moveBowlSound.d();
		                activity.bowlSprite.a(activity.createBowlMove(activity.bowlX, 10));
	    		        activity.rollDice();
	                }
	                // Both readings go back to 0 after a swipe, so a later move before a new down
	                // is measured from 0.
	                activity.touchDownX = 0;
	                activity.touchMoveX = 0;
	                activity.scene.a((org.anddev.andengine.d.c_2) activity.resSprite);
		            activity.scene.b((e) activity.bowlSprite);
	            }

	        } 

	        // Up and other actions change nothing but are still reported as handled.
	        return true;
	    } 
	}
