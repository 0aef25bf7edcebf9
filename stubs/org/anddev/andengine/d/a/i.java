// Stand-in for the missing engine class (MoveModifier).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class i extends b
{
	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;

	public i(float duration, float fromX, float toX, float fromY, float toY)
	{
		this(duration, fromX, toX, fromY, toY, null, null);
	}

	public i(float duration, float fromX, float toX, float fromY, float toY, g listener)
	{
		this(duration, fromX, toX, fromY, toY, listener, null);
	}

	public i(float duration, float fromX, float toX, float fromY, float toY, g listener, org.anddev.andengine.h.a.a.a ease)
	{
		super(duration, listener, ease);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void apply(a_2 item, float progress)
	{
		item.a(between(fromX, toX, progress), between(fromY, toY, progress));
	}
}
