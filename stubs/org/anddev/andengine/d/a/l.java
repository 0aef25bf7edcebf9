// Stand-in for the missing engine class (PathModifier: goes through the path's points at an even
// speed, in five seconds).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class l extends b
{
	private final p path;

	public l(p path)
	{
		super(5.0f, null, null);
		this.path = path;
	}

	@Override
	protected void apply(a_2 item, float progress)
	{
		final int count = path.points.size();
		// Unlike AndEngine's PathModifier, which throws on paths under two points, this stub
		// ignores an empty path.
		if (count == 0)
		{
			return;
		}
		float total = 0;
		for (int index = 1; index < count; index++)
		{
			total += length(index);
		}
		float left = total * progress;
		for (int index = 1; index < count; index++)
		{
			final float segment = length(index);
			if (left <= segment && segment > 0)
			{
				final float[] from = path.points.get(index - 1);
				final float[] to = path.points.get(index);
				item.a(between(from[0], to[0], left / segment), between(from[1], to[1], left / segment));
				return;
			}
			left -= segment;
		}
		final float[] last = path.points.get(count - 1);
		item.a(last[0], last[1]);
	}

	private float length(int index)
	{
		final float[] from = path.points.get(index - 1);
		final float[] to = path.points.get(index);
		return (float) Math.hypot(to[0] - from[0], to[1] - from[1]);
	}
}
