/*
 * Each timer callback steps trackSprite's s() value down by one and fillSprite's up by one through
 * d(). timer.a() runs when timer.c() equals .001f.
 */
package com.app.ui.progress;

final class AnimationCallback implements org.anddev.andengine.c.b.c.a {
    final ProgressView owner;

    AnimationCallback(ProgressView owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.trackSprite.d(owner.trackSprite.s() - 1);
        owner.fillSprite.d(owner.fillSprite.s() + 1);
        if (owner.timer.c() == .001f)
            owner.timer.a();
    }
}
