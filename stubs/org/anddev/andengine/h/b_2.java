// Stand-in for the missing engine class (Debug logger).
package org.anddev.andengine.h;

import android.util.Log;

public final class b_2
{
	private static final String TAG = "AndEngine";

	public static void a(Throwable t)
	{
		Log.e(TAG, "Exception", t);
	}

	public static void b(String message)
	{
		Log.d(TAG, message);
	}

	public static void b(String message, Throwable t)
	{
		Log.e(TAG, message, t);
	}
}
