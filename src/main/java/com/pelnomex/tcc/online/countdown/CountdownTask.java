/*
 * Steps CountdownScene from a thread that never exits. Every stepDelay seconds, while running is
 * set, it calls a(true) on cells[tick], advances tick and calls stop() when tick hits 20. On each
 * step it also calls a(true) or a(false) on the marker, and at tick 7 it plays a sound chosen by
 * tier.
 */
package com.pelnomex.tcc.online.countdown;

import com.pelnomex.tcc.online.table.PlayerSeat;
import com.pelnomex.tcc.online.table.Side;

import java.io.IOException;

final class CountdownTask implements Runnable {
	final CountdownScene scene;

	CountdownTask(CountdownScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				// stepDelay is read again on every pass; for example, 0.5 sleeps 500 ms.
				Thread.sleep((long) (scene.stepDelay * 1000.0F));
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			if (scene.running) {
				// From tick 10, marker.a(true) also needs marker.m() false, a first item on the
				// HOST side and a PLATINUM or DIAMOND tier; below tick 10 the marker always gets
				// a(false).
				if (scene.tick >= 10) {
					if ((!scene.marker.m()) && 
					(scene.game.getItems().size() > 0) && 
					(((PlayerSeat)scene.game.getItems().get(0)).getSide() == Side.HOST)) {
						if ((scene.game.getPlayerInfo() == com.pelnomex.tcc.online.menu.Tier.PLATINUM) || 
						    (scene.game.getPlayerInfo() == com.pelnomex.tcc.online.menu.Tier.DIAMOND)) {
							scene.marker.a(true);
						}
					}
				}else{
					scene.marker.a(false);
				}
				try{
				if (scene.tick == 7){
				if (scene.game.getPlayerInfo() == com.pelnomex.tcc.online.menu.Tier.PLATINUM){
					scene.game.getSession().playSound(com.pelnomex.tcc.online.util2.SoundCue.CONFIRM);
				}else if (scene.game.getPlayerInfo() == com.pelnomex.tcc.online.menu.Tier.DIAMOND){
					scene.game.getSession().playSound(com.pelnomex.tcc.online.util2.SoundCue.OPEN_BOWL);
				}else if (scene.game.getPlayerInfo() == com.pelnomex.tcc.online.menu.Tier.GOLD){
					scene.game.getSession().playSound(com.pelnomex.tcc.online.util2.SoundCue.NOISE);
				}
				}
				}catch(IOException e){
					e.printStackTrace();
				}
				scene.cells[scene.tick].a(true);
				scene.tick += 1;
				if (scene.tick == 20) {
					scene.tick = 0;
					scene.stop();
				}
			}
		}
	}
}
