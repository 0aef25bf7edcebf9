/*
 * A modifier listener from GameScene.settle. Its two-argument callback passes false to
 * comboLabel.a and cancels the scene's timer; the other callback does nothing.
 */
package com.pelnomex.tcc.online.game;

final class AnimationEndListener implements org.anddev.andengine.d.a.g{

	final GameScene owner;
	
	AnimationEndListener(GameScene scene) {
		owner = scene;
	}
	
	@Override
	public void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {

		// Cancelling the timer ends the ComboGrowTask rescheduling loop.
		owner.comboLabel.a(false);
		owner.timer.cancel();
	}

	@Override
	public void a(Object pItem) {


	}


}
