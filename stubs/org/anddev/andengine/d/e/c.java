// Stand-in for the missing engine class (base of rectangles, sprites and texts).
package org.anddev.andengine.d.e;

public abstract class c extends b
{
	protected c(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}
}
