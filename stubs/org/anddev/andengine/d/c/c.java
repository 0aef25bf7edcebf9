// Stand-in for the missing engine class (Rectangle).
package org.anddev.andengine.d.c;

public class c extends org.anddev.andengine.d.e.c
{
	public c(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}
}
