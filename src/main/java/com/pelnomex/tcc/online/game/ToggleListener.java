/*
 * The callback for pulseTimer. While the scene is active it flips the scene's d between 0 and 1.
 * Otherwise it sets d(1) and bar.g(0) once, until clearBet clears busy.
 */
package com.pelnomex.tcc.online.game;

final class ToggleListener implements org.anddev.andengine.c.b.c.a  {

	final GameScene owner;
	
	ToggleListener(GameScene scene) {
		owner= scene;
	}
	
	@Override
	public void a() 
	{
		if(owner.active)
		{
			if(owner.P() == 0)
			{
				owner.d(1);					
			}
			else if(owner.P() == 1)
			{
				owner.d(0);									
			}
		}
		else		
		{
			if(!owner.busy)
			{
				owner.busy = true;
				owner.d(1);
				owner.bar.g(0);
			}
		}
	}

}
