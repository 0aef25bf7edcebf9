// Stand-in for the missing engine class: the activity base that holds the engine and its render view.
package org.anddev.andengine.ui.activity;

import android.app.Activity;

import org.anddev.andengine.sensor.a.h;

public class BaseActivity extends Activity {

	protected org.anddev.andengine.c.a_2 c_3;
	protected org.anddev.andengine.g.f.i d_3;

	public org.anddev.andengine.c.a_2 a() {
		return this.c_3;
	}

	public org.anddev.andengine.a.a.c m() {
		return this.c_3.e();
	}

	public boolean a(h listener) {
		return this.c_3.a(this, listener);
	}
}
