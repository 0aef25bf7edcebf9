/*
 * Proxy entity that ScrollPanel builds only when paging is on, holding a reference back to the
 * panel. Its touch handler always returns false, so no event is consumed here.
 */
package com.pelnomex.tcc.online.scroll;

import android.view.MotionEvent;

import org.anddev.andengine.f.a.a_2;

final class TouchGuard extends org.anddev.andengine.d.f.d {

    TouchGuard(ScrollPanel scrollPanel, float x, float y, org.anddev.andengine.g.c.d.b pointBufferObject) { 
        super(x, y, pointBufferObject);
        this.scrollPanel = scrollPanel;
    }

    @Override
    public final boolean a(a_2 touchEvent, float pX, float pY) {
        // Sets dragging on ACTION_DOWN, which lets ScrollPanel's drag branch run.
        if (touchEvent.e() == MotionEvent.ACTION_DOWN)
            scrollPanel.dragging = true;
        return false;
    }

    private final ScrollPanel scrollPanel;
}
