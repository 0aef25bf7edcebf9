/*
 * Keeps a track sprite, a fill sprite and a repeating timer built with .001f, whose
 * AnimationCallback moves the two sprites' s() values. setSprites must run before show, because
 * show logs and returns while either sprite is null. show lays the track out for the alignment,
 * puts the fill at the track's point, zeroes both through d(0), registers the timer and sets
 * started. reset calls D() and clears started so a later show can run again.
 */
package com.app.ui.progress;

import android.util.Log;

public final class ProgressView extends org.anddev.andengine.d.g.a {

    private Alignment alignment;

    org.anddev.andengine.d.f.d trackSprite;
    org.anddev.andengine.d.f.d fillSprite;

    protected boolean started = false;
    /**
     * .001f is the value AnimationCallback compares against timer.c().
     */
    org.anddev.andengine.c.b.c.b timer = new org.anddev.andengine.c.b.c.b(.001f, true, new AnimationCallback(this));

    /**
     * Construct the progress text
     * @param _text Initial text
     * @param _align End align or center align
     */
    public ProgressView(org.anddev.andengine.g.b.a font, String _text, Alignment _align) {
        super(0, 0, font, _text, 200);
        alignment = _align;
    }

    public final void show(Alignment _align) {
        // A show while already started is ignored, so the timer is registered once per show and
        // reset cycle.
        if (!started) {
            if( trackSprite == null || fillSprite == null ){
                Log.e("UIProgress", "Null point Exception");
                return;
            }
            alignment = _align;
            if (alignment.equals(Alignment.END)) {
                // The second coordinate is minus the track's j_() less 5; for example, j_() 20
                // gives -25.
                trackSprite.a(m_() - trackSprite.m_(), (-trackSprite.j_() - 5));
            } else {
                // CENTER splits the gap evenly; for example, 200 against 120 gives 40.
                trackSprite.a((m_() - trackSprite.m_()) / 2, (-trackSprite.j_() - 5));
            }
            fillSprite.a(trackSprite.r(), trackSprite.h_());
            started = true;
            trackSprite.d(0);
            fillSprite.d(0);
            a(timer);
        }
    }

    @Override
    public final void a(String _pText) {
        super.a(_pText);
    }

    public final void setSprites(org.anddev.andengine.g.c.d.b trackTextureRegion, org.anddev.andengine.g.c.d.b fillTextureRegion) {
        trackSprite = new org.anddev.andengine.d.f.d(0, 0, trackTextureRegion);
        fillSprite = new org.anddev.andengine.d.f.d(0, 0, fillTextureRegion);
        // This layout uses the constructor's alignment; show repeats it later with its own
        // argument.
        if (alignment.equals(Alignment.END)) {
            trackSprite.a(m_() - trackSprite.m_(), (-trackSprite.j_() - 5));
        } else {
            trackSprite.a((m_() - trackSprite.m_()) / 2, (-trackSprite.j_() - 5));
        }
        fillSprite.a(trackSprite.r(), trackSprite.h_());
        a(trackSprite);
        a(fillSprite);
    }

    public final void reset() {
        D();
        started = false;
    }
}
