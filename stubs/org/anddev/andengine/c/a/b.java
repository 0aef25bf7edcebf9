// Stand-in for the missing engine class (Camera: the visible part of the scene).
package org.anddev.andengine.c.a;

public class b
{
	private float width;
	private float height;

	public b(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	/**
	 * Gives the size to a camera made without one.
	 */
	public void setSizeIfUnset(float width, float height)
	{
		if (this.width == 0 && this.height == 0)
		{
			this.width = width;
			this.height = height;
		}
	}

	protected float zoom()
	{
		return 1.0f;
	}

	public float c()
	{
		return i() - width / (2 * zoom());
	}

	public float d()
	{
		return i() + width / (2 * zoom());
	}

	public float e()
	{
		return j() - height / (2 * zoom());
	}

	public float f()
	{
		return j() + height / (2 * zoom());
	}

	public float g()
	{
		return width;
	}

	public float i()
	{
		return width / 2;
	}

	public float j()
	{
		return height / 2;
	}

	public float m()
	{
		return 0;
	}
}
