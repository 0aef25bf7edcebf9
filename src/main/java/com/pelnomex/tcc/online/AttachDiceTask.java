package com.pelnomex.tcc.online;

final class AttachDiceTask implements Runnable {
	    final PointerIdActivity activity;
	    AttachDiceTask(PointerIdActivity activity) {
	    	this.activity = activity;
	    }

	    /**
	     * Attaches the three dice sprites in order. DetachDiceTask passes the same three sprites to
	     * c().
	     */
	    public final void run() {
	        activity.scene.a((org.anddev.andengine.d.c_2) activity.diceSprite1); 
	        activity.scene.a((org.anddev.andengine.d.c_2) activity.diceSprite2); 
	        activity.scene.a((org.anddev.andengine.d.c_2) activity.diceSprite3); 
	    }
	}
