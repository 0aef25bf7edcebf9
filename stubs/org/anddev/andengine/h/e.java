// Stand-in for the missing engine class (MathUtils).
package org.anddev.andengine.h;

public final class e
{
	public static float b(float degrees)
	{
		return degrees * (float) Math.PI / 180.0f;
	}

	/**
	 * Rotates the x,y pairs of verts in place by rotation degrees around (cx, cy).
	 */
	public static float[] a(float[] verts, float rotation, float cx, float cy)
	{
		if (rotation != 0)
		{
			final float rad = b(rotation);
			final float cos = (float) Math.cos(rad);
			final float sin = (float) Math.sin(rad);
			for (int i = 0; i + 1 < verts.length; i += 2)
			{
				final float x = verts[i] - cx;
				final float y = verts[i + 1] - cy;
				verts[i] = cx + x * cos - y * sin;
				verts[i + 1] = cy + x * sin + y * cos;
			}
		}
		return verts;
	}
}
