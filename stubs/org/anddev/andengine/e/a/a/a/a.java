// Stand-in for the missing engine class: multi-touch support checks (from the PackageManager features).
package org.anddev.andengine.e.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a {

	public static boolean a(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	public static boolean b(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
	}
}
