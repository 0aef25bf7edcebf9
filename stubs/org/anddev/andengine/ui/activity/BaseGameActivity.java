// Stand-in for the missing engine class: the game activity. p_() runs inside onCreate; t_(), q_(),
// setting the scene, u_() and the engine start run afterwards on the UI thread (posted to the main
// looper), so a content view that q_() sets stays.
package org.anddev.andengine.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class BaseGameActivity extends BaseActivity implements org.anddev.andengine.ui.a {

	public org.anddev.andengine.c.a_2 g;
	protected org.anddev.andengine.g.f.i h;
	private boolean loaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.g = p_();
		this.c_3 = this.g;
		this.h = new org.anddev.andengine.g.f.i(this);
		this.h.a(this.g);
		this.d_3 = this.h;
		setContentView(this.h, u());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				load();
			}
		});
	}

	private void load() {
		t_();
		this.g.a(q_());
		u_();
		this.loaded = true;
		this.g.a();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.loaded) {
			this.g.a();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.g.b();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.g.h();
		if (this.g.c().j()) {
			this.g.e().a();
		}
		if (this.g.c().h()) {
			this.g.d().a();
		}
	}

	public static FrameLayout.LayoutParams u() {
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		return layoutParams;
	}

	@Override
	public org.anddev.andengine.c.a_2 p_() {
		return onLoadEngine();
	}

	@Override
	public org.anddev.andengine.d.d.b q_() {
		return onLoadScene();
	}

	@Override
	public void t_() {
		onLoadResources();
	}

	@Override
	public void u_() {
		onLoadComplete();
	}

	public org.anddev.andengine.c.a_2 onLoadEngine() {
		return null;
	}

	public org.anddev.andengine.d.d.b onLoadScene() {
		return null;
	}

	public void onLoadResources() {
	}

	public void onLoadComplete() {
	}

	public void r_() {
	}

	public void s_() {
	}
}
