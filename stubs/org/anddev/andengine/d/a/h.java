// Stand-in for the missing engine class (LoopModifier: restarts the wrapped modifier forever).
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class h implements org.anddev.andengine.h.a.e
{
	private final org.anddev.andengine.h.a.e modifier;

	public h(org.anddev.andengine.h.a.e modifier)
	{
		this.modifier = modifier;
	}

	@Override
	public boolean a(float secondsElapsed, a_2 item)
	{
		if (modifier.a(secondsElapsed, item))
		{
			modifier.a((Object) item);
			modifier.b();
		}
		return false;
	}

	@Override
	public void a(Object item)
	{
	}

	@Override
	public void b()
	{
		modifier.b();
	}
}
