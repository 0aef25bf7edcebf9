// Stand-in for the missing engine class (TouchEvent in scene coordinates).
package org.anddev.andengine.f.a;

public class a_2
{
	private final int action;
	private final int pointerId;
	private final float x;
	private final float y;

	public a_2(int action, float x, float y)
	{
		this(action, 0, x, y);
	}

	public a_2(int action, int pointerId, float x, float y)
	{
		this.action = action;
		this.pointerId = pointerId;
		this.x = x;
		this.y = y;
	}

	/**
	 * MotionEvent action: 0 down, 1 up, 2 move.
	 */
	public int e()
	{
		return action;
	}

	/**
	 * The id of the pointer (finger) this touch belongs to.
	 */
	public int getPointerId()
	{
		return pointerId;
	}

	public float b()
	{
		return x;
	}

	public float c()
	{
		return y;
	}
}
