// Stand-in for the missing engine class (Sprite: a shape showing a texture region; nothing is drawn).
package org.anddev.andengine.d.f;

public class d extends org.anddev.andengine.d.e.c
{
	private final org.anddev.andengine.g.c.d.b region;

	public d(float x, float y, org.anddev.andengine.g.c.d.b region)
	{
		this(x, y, region.b(), region.c(), region);
	}

	public d(float x, float y, float width, float height, org.anddev.andengine.g.c.d.b region)
	{
		super(x, y, width, height);
		this.region = region;
	}
}
