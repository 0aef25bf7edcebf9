// Stand-in for the missing engine class (ScaleModifier).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class r extends b
{
	private final float fromScale;
	private final float toScale;

	public r(float duration, float fromScale, float toScale, g listener)
	{
		super(duration, listener, null);
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	@Override
	protected void apply(a_2 item, float progress)
	{
		item.e(between(fromScale, toScale, progress));
	}
}
