// Stand-in for the missing engine class (velocity handler: moves an entity by its velocity).
package org.anddev.andengine.c.b.a;

import org.anddev.andengine.c.b.b_2;

public class a implements b_2
{
	private final org.anddev.andengine.d.e.a entity;
	private volatile float velocityX;
	private volatile float velocityY;

	public a(org.anddev.andengine.d.e.a entity)
	{
		this.entity = entity;
	}

	public void a(float velocityX, float velocityY)
	{
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}

	public void a()
	{
		a(0, 0);
	}

	@Override
	public void a_(float secondsElapsed)
	{
		final float vx = velocityX;
		final float vy = velocityY;
		if (vx != 0 || vy != 0)
		{
			entity.a(entity.r() + vx * secondsElapsed, entity.h_() + vy * secondsElapsed);
		}
	}

	@Override
	public void b_()
	{
		a();
	}
}
