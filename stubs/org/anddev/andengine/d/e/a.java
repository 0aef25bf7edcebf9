// Stand-in for the missing engine class (Shape: an entity with a size that can be a touch area).
// Scaling and rotation turn around its centre.
package org.anddev.andengine.d.e;

import org.anddev.andengine.d.a_2;

public abstract class a extends a_2 implements org.anddev.andengine.d.d.e
{
	private volatile float width;
	protected float E;
	private final float baseWidth;
	private final float baseHeight;

	protected a(float x, float y, float width, float height)
	{
		super(x, y);
		this.width = width;
		this.E = height;
		this.baseWidth = width;
		this.baseHeight = height;
	}

	public float m_()
	{
		return width;
	}

	public float j_()
	{
		return E;
	}

	/**
	 * Width with the scale applied.
	 */
	public float n()
	{
		return width * u();
	}

	/**
	 * Height with the scale applied.
	 */
	public float t()
	{
		return E * v();
	}

	/**
	 * Height the shape was made with.
	 */
	public float o_()
	{
		return baseHeight;
	}

	public void b(float width)
	{
		this.width = width;
	}

	public void g(float height)
	{
		this.E = height;
	}

	/**
	 * Sets the size without going through the overridable setters.
	 */
	protected void setSizeInternal(float width, float height)
	{
		this.width = width;
		this.E = height;
	}

	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY)
	{
		return false;
	}

	public boolean b(a other)
	{
		if (this instanceof b && other instanceof b)
		{
			return org.anddev.andengine.b.c.a((b) this, (b) other);
		}
		if (this instanceof b && other instanceof org.anddev.andengine.d.c.b)
		{
			return org.anddev.andengine.b.c.a((b) this, (org.anddev.andengine.d.c.b) other);
		}
		if (this instanceof org.anddev.andengine.d.c.b && other instanceof b)
		{
			return org.anddev.andengine.b.c.a((b) other, (org.anddev.andengine.d.c.b) this);
		}
		if (this instanceof org.anddev.andengine.d.c.b && other instanceof org.anddev.andengine.d.c.b)
		{
			final float[] first = new float[4];
			final float[] second = new float[4];
			org.anddev.andengine.b.b.a((org.anddev.andengine.d.c.b) this, first);
			org.anddev.andengine.b.b.a((org.anddev.andengine.d.c.b) other, second);
			return org.anddev.andengine.b.b.a(first[0], first[1], first[2], first[3], second[0], second[1], second[2], second[3]);
		}
		return false;
	}

	@Override
	protected float[] pivot()
	{
		return new float[] { width / 2, E / 2 };
	}
}
