// Stand-in for the missing engine class: the render view. Nothing is drawn (no GL); touches go to
// the engine together with the view's size. The view takes every touch, so a gesture's later
// events reach it even when no area took the first one.
package org.anddev.andengine.g.f;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

public class i extends SurfaceView {

	private org.anddev.andengine.c.a_2 engine;

	public i(Context context) {
		super(context);
	}

	public void a() {
	}

	public void a(org.anddev.andengine.c.a_2 engine) {
		this.engine = engine;
	}

	public void b() {
	}

	public void c() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.engine.onTouch(event, getWidth(), getHeight());
		return true;
	}
}
