// Stand-in for the missing engine class (base of the entity modifiers that run for a duration).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public abstract class b implements org.anddev.andengine.h.a.e
{
	private final float duration;
	private final g listener;
	private final org.anddev.andengine.h.a.a.a ease;
	private float elapsed;
	private boolean started;
	private boolean finished;

	protected b(float duration, g listener, org.anddev.andengine.h.a.a.a ease)
	{
		this.duration = duration;
		this.listener = listener;
		this.ease = ease;
	}

	/**
	 * Reads the start values from the entity when the modifier first runs.
	 */
	protected void begin(a_2 item)
	{
	}

	/**
	 * Sets the entity's values for the progress (0..1).
	 */
	protected abstract void apply(a_2 item, float progress);

	@Override
	public boolean a(float secondsElapsed, a_2 item)
	{
		if (finished)
		{
			return true;
		}
		if (!started)
		{
			started = true;
			begin(item);
			if (listener != null)
			{
				listener.a(item);
			}
		}
		elapsed = elapsed + secondsElapsed;
		// The tolerance keeps float sums of the update steps from missing the end by a hair.
		if (elapsed >= duration - 1e-4f)
		{
			elapsed = duration;
		}
		final float progress = duration <= 0 ? 1 : elapsed / duration;
		apply(item, ease == null ? progress : ease.a(progress));
		finished = elapsed >= duration;
		return finished;
	}

	@Override
	public void a(Object item)
	{
		if (listener != null)
		{
			listener.a(this, item);
		}
	}

	@Override
	public void b()
	{
		elapsed = 0;
		started = false;
		finished = false;
	}

	protected static float between(float from, float to, float progress)
	{
		return from + (to - from) * progress;
	}
}
