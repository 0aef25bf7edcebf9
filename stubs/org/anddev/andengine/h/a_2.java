// Stand-in for the missing engine class (activity helpers).
package org.anddev.andengine.h;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class a_2
{
	public static void a(Activity activity)
	{
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void b(Activity activity)
	{
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
