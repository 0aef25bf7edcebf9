// Stand-in for the missing engine enum (WakeLockOptions).
package org.anddev.andengine.c.c;

import android.os.PowerManager;

public enum e
{
	SCREEN_ON(PowerManager.SCREEN_BRIGHT_WAKE_LOCK);

	private final int flags;

	e(int flags)
	{
		this.flags = flags;
	}

	public int a()
	{
		return flags;
	}
}
