// Stand-in for the missing engine class (Path: the points a path modifier goes through).
package org.anddev.andengine.d.a;

import java.util.ArrayList;

public class p
{
	final ArrayList<float[]> points = new ArrayList<float[]>();

	public p()
	{
	}

	public p a(float x, float y)
	{
		points.add(new float[] { x, y });
		return this;
	}
}
