// Stand-in for the missing engine class: the multi-touch controller handed to the engine.
package org.anddev.andengine.e.a.a.a;

import android.os.Build;

public class b {

	public b() throws org.anddev.andengine.e.a.a.b.a {
		// MotionEvent reports several pointers from API level 5 on.
		if (Build.VERSION.SDK_INT < 5) {
			throw new org.anddev.andengine.e.a.a.b.a();
		}
	}
}
