// Stand-in for the missing engine class (alpha modifier: from 1 to 0.8 in one second).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class a extends b
{
	public a()
	{
		this(null);
	}

	public a(g listener)
	{
		super(1.0f, listener, null);
	}

	@Override
	protected void apply(a_2 item, float progress)
	{
		item.f(between(1.0f, 0.8f, progress));
	}
}
