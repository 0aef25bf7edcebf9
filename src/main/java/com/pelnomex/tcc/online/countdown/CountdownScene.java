/*
 * Runs a row of twenty cells stepped by a background thread, plus a marker that bounces on its
 * own. The constructor builds the cells and the marker, starts the first marker move and launches
 * a CountdownTask thread. That thread sleeps stepDelay seconds at a time and, while running is
 * true, calls a(true) on the next cell. start(steps) resets the cells and tick and sets running;
 * stop() clears running and calls a(false) on the marker and on all cells. A touch may send the
 * player's tier to the room handler.
 */
package com.pelnomex.tcc.online.countdown;

import android.view.MotionEvent;

import com.pelnomex.tcc.online.menu.GameView;

import org.anddev.andengine.f.a.a_2;

public final class CountdownScene extends org.anddev.andengine.d.f.a {

    Thread timer;
    /**
     * Fixed at 20 entries; CountdownTask indexes it with tick and wraps tick to 0 when it reaches
     * 20.
     */
    org.anddev.andengine.d.f.d[] cells = new org.anddev.andengine.d.f.d[20];
    org.anddev.andengine.d.f.d marker;

    /**
     * Marker y right after construction; moveMarker swaps the target between this value and baseY
     * + 50.
     */
    protected float baseY;
    private int steps;
    boolean running = false;
    /**
     * Seconds between steps; it is 0 until start runs, so the thread's first sleeps last 0 ms.
     */
    float stepDelay;
    int tick;
    GameView game;

    public CountdownScene(org.anddev.andengine.g.c.d.c layer, org.anddev.andengine.g.c.d.b wall,
            org.anddev.andengine.g.c.d.b marker, GameView game) {
        super(0.0F, 0.0F, layer);
        this.game = game;
        timer = new Thread(new CountdownTask(this));
        for (int i = 0; i < 20; i++) {
            cells[i] = new org.anddev.andengine.d.f.d(j_() / 2.0F - wall.c()
                    / 2, m_() / 2.0F - wall.b() / 2, wall);
            // Each cell gets d(i * 18), so cell 5 gets 90 and cell 19 gets 342.
            cells[i].d(i * 18);
            cells[i].a(false);
            a(cells[i]);
        }
        this.marker = new org.anddev.andengine.d.f.d(20, j_() / 2.0F, marker);
        baseY = this.marker.h_();
        this.marker.a(false);
        a(this.marker);
        moveMarker();

        timer.start();
    }

    // Moves the marker between its base height and 50 units lower; the listener calls this again when done.
    public final void moveMarker() {
        float newY = marker.h_();
        // With baseY 100 the marker heads to 150, and from any other y it heads back to 100.
        if (newY == baseY) {
            newY = baseY + 50.0F;
        } else {
            newY = baseY;
        }

        // The new RestartListener calls moveMarker again when it fires, so the bounce repeats
        // without end.
        this.marker.a(new org.anddev.andengine.d.a.i(0.5F, marker.r(), marker.r(),
                marker.h_(), newY, new RestartListener(this)));
    }

    public final void start(int steps) {
        for (int i = 0; i < 20; i++) {
            cells[i].a(false);
        }
        this.steps = steps;
        tick = 0;
        // steps 10 gives 0.5 s per cell, so the twenty cells span 10 s.
        stepDelay = (float) steps / (float) 20;
        running = true;
    }

    /**
     * Acts only when e.e() is ACTION_DOWN, P() is 0 and m() is true, and returns false on every
     * path.
     */
    @Override
    public final boolean a(a_2 e, float localX, float localY) {
        if (e.e() == MotionEvent.ACTION_DOWN) {
            if (P() == 0) {
                if (m()) {
                    if (game.getPlayerInfo() == com.pelnomex.tcc.online.menu.Tier.PLATINUM) {
                        try {
							game.getSession().getRoomHandler().changeGameStatus(game.getPlayerInfo());
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					} else if (game.getPlayerInfo() == com.pelnomex.tcc.online.menu.Tier.DIAMOND) {
                        try {
                            game.getSession().getRoomHandler().changeGameStatus(game.getPlayerInfo());
						} catch (Exception e1) {
							e1.printStackTrace();
						}
                    } else if (game.getPlayerInfo() == com.pelnomex.tcc.online.menu.Tier.SILVER){
                        try {
                        	game.getSession().getRoomHandler().changeGameStatus(com.pelnomex.tcc.online.menu.Tier.SILVER);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
                    }
                }
            }
        }
        return false;
    }

    public final void stop() {
        running = false;
        marker.a(false);
        for (int i = 0; i < 20; i++) {
            cells[i].a(false);
        }
    }
}
