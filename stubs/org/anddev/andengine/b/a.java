// Stand-in for the missing engine class (geometry helper: relative orientation test).
package org.anddev.andengine.b;

public final class a
{
	/**
	 * Sign (-1, 0 or 1) of the cross product of (point 2 - point 1) and (point 3 - point 1).
	 */
	public static int a(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		final float cross = (x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1);
		return cross > 0 ? 1 : (cross < 0 ? -1 : 0);
	}
}
