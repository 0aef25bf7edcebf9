// Stand-in for the missing engine class (base of the collision checkers: polygon overlap helpers).
package org.anddev.andengine.b;

public class d
{
	public d()
	{
	}

	/**
	 * Whether the quad verts and other (a segment when n is 4, else a polygon of n floats) overlap.
	 */
	public static boolean a(float[] verts, int n, float[] other)
	{
		final int count = verts.length;
		final int otherEdges = n == 4 ? 1 : n / 2;
		for (int i = 0; i < count; i += 2)
		{
			for (int j = 0; j < otherEdges * 2; j += 2)
			{
				if (b.a(verts[i], verts[i + 1], verts[(i + 2) % count], verts[(i + 3) % count],
						other[j], other[j + 1], other[(j + 2) % n], other[(j + 3) % n]))
				{
					return true;
				}
			}
		}
		if (a(verts, count, other[0], other[1]))
		{
			return true;
		}
		return n > 4 && a(other, n, verts[0], verts[1]);
	}

	/**
	 * Whether the point lies inside (or on the edge of) the convex polygon of n floats.
	 */
	public static boolean a(float[] verts, int n, float x, float y)
	{
		float area = 0;
		boolean positive = false;
		boolean negative = false;
		for (int i = 0; i < n; i += 2)
		{
			final float x1 = verts[i];
			final float y1 = verts[i + 1];
			final float x2 = verts[(i + 2) % n];
			final float y2 = verts[(i + 3) % n];
			area += x1 * y2 - x2 * y1;
			final int side = a.a(x1, y1, x2, y2, x, y);
			if (side > 0)
			{
				positive = true;
			}
			else if (side < 0)
			{
				negative = true;
			}
		}
		return area != 0 && !(positive && negative);
	}
}
