package com.pelnomex.tcc.online;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.d.e.a;
import org.anddev.andengine.h.a.e;

final class SlideStateHandler implements g {
	private final int dirX;
	private final int dirY;
	private final int distance;
	private final a sprite;
	final TomCuaCaActivity activity;
	
	SlideStateHandler(TomCuaCaActivity activity, int dirX, int dirY, 
		int distance, a sprite) {
		this.activity = activity;
		this.dirX = dirX;
		this.dirY = dirY;
		this.distance = distance;
		this.sprite = sprite;
	}
	
    @Override
    public final void a(Object object) {
    }

    @Override
    public final void a(e entityModifier, Object object) {
        int distance = this.distance;
        int signX = 1;
        int signY = 0;
        // Nothing happens unless distance is positive.
        if (this.distance > 0) {
            // dirX > 0 gives (1, 0). Otherwise dirY > 0 gives (0, -1), dirX < 0 gives (-1,
            // 0), and exactly (0, y <= 0) gives (0, 1) with distance cut by 4. For example, (0, 0)
            // with 10 slides 6. A distance of 4 or less reaches slide at zero or below.
            if (dirX <= 0 ) {
                if (dirY > 0 ) {
                    signX = 0;
                    signY = -1;
                } else if (dirX < 0 ) {
                    signX = -1;
                } else {
                    distance -= 4;
                    signY = 1;
                    signX = 0;
                }
            }
            // The argument order is signY before signX.
            activity.slide(sprite, signY, signX, distance);
        }
    }
}
