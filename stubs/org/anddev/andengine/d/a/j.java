// Stand-in for the missing engine class (horizontal move modifier, one second).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class j extends b
{
	private final float fromX;
	private final float toX;

	public j(float fromX, float toX, g listener)
	{
		super(1.0f, listener, null);
		this.fromX = fromX;
		this.toX = toX;
	}

	@Override
	protected void apply(a_2 item, float progress)
	{
		item.a(between(fromX, toX, progress), item.h_());
	}
}
