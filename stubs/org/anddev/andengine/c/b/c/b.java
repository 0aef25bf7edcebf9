// Stand-in for the missing engine class (TimerHandler).
package org.anddev.andengine.c.b.c;

import org.anddev.andengine.c.b.b_2;

public class b implements b_2
{
	private static final float TOLERANCE = 1e-4f;

	private final float seconds;
	private final boolean autoReset;
	private final a callback;
	private float elapsed;
	private boolean expired;

	public b(float seconds, boolean autoReset, a callback)
	{
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	public float c()
	{
		return seconds;
	}

	public void a()
	{
		elapsed = 0;
		expired = false;
	}

	@Override
	public void a_(float secondsElapsed)
	{
		if (expired)
		{
			return;
		}
		elapsed += secondsElapsed;
		// The tolerance keeps float sums of the update steps from missing the period by a hair.
		if (elapsed >= seconds - TOLERANCE)
		{
			if (autoReset)
			{
				// At most one call per update, however short the period.
				elapsed = Math.max(0, elapsed - seconds);
				if (elapsed >= seconds - TOLERANCE)
				{
					elapsed = 0;
				}
			}
			else
			{
				expired = true;
			}
			callback.a();
		}
	}

	@Override
	public void b_()
	{
		a();
	}
}
