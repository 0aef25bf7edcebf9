// Stand-in for the missing engine class (scale modifier from the current scale to a given one,
// half a second).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class e extends b
{
	private final float toScale;
	private float fromScale;

	public e(float toScale)
	{
		super(0.5f, null, null);
		this.toScale = toScale;
	}

	@Override
	protected void begin(a_2 item)
	{
		fromScale = item.u();
	}

	@Override
	protected void apply(a_2 item, float progress)
	{
		item.e(between(fromScale, toScale, progress));
	}
}
