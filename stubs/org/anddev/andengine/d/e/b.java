// Stand-in for the missing engine class (rectangular shape, as the collision checker sees it).
package org.anddev.andengine.d.e;

public abstract class b extends a
{
	protected b(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}
}
