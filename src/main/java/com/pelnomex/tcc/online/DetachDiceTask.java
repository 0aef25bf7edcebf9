package com.pelnomex.tcc.online;

final class DetachDiceTask implements Runnable {
	    final PlayButtonSprite owner;

		DetachDiceTask(PlayButtonSprite owner) {
			this.owner = owner;
		}

		/**
		 * Passes to c() the same three dice sprites that AttachDiceTask attaches.
		 */
		@Override
	    public final void run() {
	    	owner.activity.scene.c(owner.activity.diceSprite1);
	    	owner.activity.scene.c(owner.activity.diceSprite2);
	    	owner.activity.scene.c(owner.activity.diceSprite3);
	    }
	}
