package com.pelnomex.tcc.online.game;

import java.util.TimerTask;

final class ComboGrowTask extends TimerTask{
	
	final GameScene owner;
	
	ComboGrowTask(GameScene scene) {
		owner = scene;
	}
		
	public void run() {

		// Grow the combo label a little and reschedule until the timer is cancelled
		owner.comboLabel.b(owner.comboLabel.u() + 0.01f, owner.comboLabel.v() + 0.01f);
		// On a Timer that has already been cancelled, schedule throws IllegalStateException, so a
		// run that overlaps the cancel stops here.
		owner.timer.schedule(new ComboGrowTask(owner), 50);
	}

}
