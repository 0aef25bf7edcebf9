/*
 * Holds a ProgressView and runs a Task on a new thread while it is shown. showWithTask and showAt
 * place the view, call its show, and start TaskRunner or PlainTaskRunner respectively. When the
 * task ends, the runner calls a(false) on this object and resets the view, so isShowing reports
 * false again. Both entry points log and return early on a null task, before anything is shown.
 */
package com.app.ui.progress;

import android.util.Log;

import org.anddev.andengine.f.a.a_2;

public final class LoadingProgress extends org.anddev.andengine.d.f.d {

    private Alignment alignment;

    ProgressView progressView;

    public LoadingProgress(org.anddev.andengine.g.c.d.b progressBgTex,
                           org.anddev.andengine.g.b.a font,
                           org.anddev.andengine.g.c.d.b progressTrackTex,
                           org.anddev.andengine.g.c.d.b progressFillTex, 
                           Alignment _align) {

        super(0, 0, progressBgTex);

        progressView = new ProgressView(font, "", _align);
        progressView.setSprites(progressTrackTex, progressFillTex);
        a(progressView);
        a(false);
        // f(0) is applied first; CENTER alignment then replaces it with .5f.
        f(0);
        if (_align.equals(Alignment.CENTER))
            f(.5f);
    }

    public final void showWithTask(Alignment _align, String text, Task _func) {
		if( _func == null ){
			Log.e("UIProgress", "ILoadingProgress null point exception");
			return;
		}
        alignment = _align;
        progressView.a(text);
        a(true);
        // END passes the full gap between this object's m_() and j_() and the view's; otherwise
        // half of each. For example, 300 against 100 gives 200 for END and 100 for CENTER.
        if (alignment.equals(Alignment.END))
            progressView.a(m_() - progressView.m_(), j_() - progressView.j_());
        else {
            progressView.a((m_() - progressView.m_()) / 2, (j_() - progressView.j_()) / 2);
        }
        progressView.show(_align);
        // The task runs off the calling thread, and the runner, not this method, undoes a(true).
        Thread thread = new Thread(new TaskRunner(this, _func));
        thread.start();
    }

    public final void showAt(String text, Task _func, float x, float y) {
		if( _func == null ){
			Log.e("UIProgress", "ILoadingProgress null point exception");
			return;
		}
        progressView.a(text);
        a(true);
        // x and y mark the view's middle, so half of its m_() and j_() is subtracted. For example,
        // x 100 with m_() 60 gives 70.
        progressView.a(x - progressView.m_() / 2, y - progressView.j_() / 2);
        progressView.show(Alignment.CENTER);
        Thread thread = new Thread(new PlainTaskRunner(this, _func));
        thread.start();
    }

    @Override
    public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return m();
    }

    public final void onUpdate(float x, float y, float _opt) {
        progressView.a(x, y, _opt);
    }

    /**
     * started is set by ProgressView.show and cleared by its reset, which the runners call after
     * the task.
     */
    public final boolean isShowing() {
        return progressView.started;
    }

}
