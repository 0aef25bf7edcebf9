// Stand-in for the missing engine class (rotation modifier: one full turn in two seconds).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class q extends b
{
	public q()
	{
		super(2.0f, null, null);
	}

	@Override
	protected void apply(a_2 item, float progress)
	{
		item.d(360.0f * progress);
	}
}
