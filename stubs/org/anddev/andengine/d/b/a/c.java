// Stand-in for the missing engine class (PointParticleEmitter).
package org.anddev.andengine.d.b.a;

public class c
{
	private final float x;
	private final float y;

	public c(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
}
