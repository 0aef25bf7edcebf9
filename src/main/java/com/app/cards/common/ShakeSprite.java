/*
 * Jitters a 206 by 206 element for a fixed time and then puts it back at a saved point. startShake
 * saves the current r() and h_() values and arms a one-second shake. Each a(float) update then
 * adds the elapsed seconds and, until the time runs out, passes a(float, float) a point offset at
 * random from the current r() and h_().
 */
package com.app.cards.common;

public class ShakeSprite extends org.anddev.andengine.d.f.d {


    private boolean shaking;
    private float amplitude;
    private float duration;
    private float elapsed;
    private float homeX;
    private float homeY;

    public ShakeSprite(float x, float y, org.anddev.andengine.g.c.d.b  region) {
        super(x, y, 206, 206, region);
    }

    @Override
    public final void a(float pSecondsElapsed) {

        super.a(pSecondsElapsed);

        if(shaking) {
            elapsed += pSecondsElapsed;
            // Once elapsed passes duration, the saved point is restored and elapsed is cleared, so
            // the next shake counts from zero.
            if(elapsed > duration) {
                shaking = false;
                elapsed = 0;
                a(homeX, homeY);
            } else {
                // A random sign on each axis means that, with amplitude 4, the offset falls
                // between -4 and 4 per update.
                int dx = Math.random() < .5 ? -1 : 1;
                int dy = Math.random() < .5 ? -1 : 1;
                a((float) (r() + Math.random() * amplitude * dx), (float) (h_() + Math.random() * amplitude * dy));
            }
        }
    }

    public final void startShake() {
        homeX = r();
        homeY = h_();
        shaking = true;
        duration = 1.0f;
        amplitude = 4.0f;
        elapsed = 0.0f;
    }
}
