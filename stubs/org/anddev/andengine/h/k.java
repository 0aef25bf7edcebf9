// Stand-in for the missing engine class (Transformation: 2D affine map).
package org.anddev.andengine.h;

public class k
{
	// x' = a * x + c * y + e ; y' = b * x + d * y + f
	private float a = 1;
	private float b;
	private float c;
	private float d = 1;
	private float e;
	private float f;

	public k translate(float tx, float ty)
	{
		e += tx;
		f += ty;
		return this;
	}

	public k scale(float sx, float sy)
	{
		a *= sx;
		c *= sx;
		e *= sx;
		b *= sy;
		d *= sy;
		f *= sy;
		return this;
	}

	public k rotate(float degrees)
	{
		if (degrees != 0)
		{
			final float rad = org.anddev.andengine.h.e.b(degrees);
			final float cos = (float) Math.cos(rad);
			final float sin = (float) Math.sin(rad);
			final float na = a * cos - b * sin;
			final float nb = a * sin + b * cos;
			final float nc = c * cos - d * sin;
			final float nd = c * sin + d * cos;
			final float ne = e * cos - f * sin;
			final float nf = e * sin + f * cos;
			a = na;
			b = nb;
			c = nc;
			d = nd;
			e = ne;
			f = nf;
		}
		return this;
	}

	/**
	 * Applies this map and then then.
	 */
	public k concat(k then)
	{
		final float na = then.a * a + then.c * b;
		final float nb = then.b * a + then.d * b;
		final float nc = then.a * c + then.c * d;
		final float nd = then.b * c + then.d * d;
		final float ne = then.a * e + then.c * f + then.e;
		final float nf = then.b * e + then.d * f + then.f;
		a = na;
		b = nb;
		c = nc;
		d = nd;
		e = ne;
		f = nf;
		return this;
	}

	/**
	 * Maps the x,y pairs of verts in place.
	 */
	public float[] a(float[] verts)
	{
		for (int i = 0; i + 1 < verts.length; i += 2)
		{
			final float x = verts[i];
			final float y = verts[i + 1];
			verts[i] = a * x + c * y + e;
			verts[i + 1] = b * x + d * y + f;
		}
		return verts;
	}

	/**
	 * Maps the x,y pairs of verts in place back through the inverse map.
	 */
	public float[] inverse(float[] verts)
	{
		final float det = a * d - b * c;
		for (int i = 0; i + 1 < verts.length; i += 2)
		{
			final float x = verts[i] - e;
			final float y = verts[i + 1] - f;
			verts[i] = det == 0 ? x : (d * x - c * y) / det;
			verts[i + 1] = det == 0 ? y : (a * y - b * x) / det;
		}
		return verts;
	}
}
