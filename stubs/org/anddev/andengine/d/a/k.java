// Stand-in for the missing engine class (one-second modifier: a vertical move, or a full turn
// when made without arguments).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class k extends b
{
	private final boolean turn;
	private final float fromY;
	private final float toY;

	public k()
	{
		super(1.0f, null, null);
		turn = true;
		fromY = 0;
		toY = 0;
	}

	public k(float fromY, float toY, g listener)
	{
		super(1.0f, listener, null);
		turn = false;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void apply(a_2 item, float progress)
	{
		if (turn)
		{
			item.d(360.0f * progress);
		}
		else
		{
			item.a(item.r(), between(fromY, toY, progress));
		}
	}
}
