// Stand-in for the missing engine class (Line). The only caller passes a vertical divider as
// (x1, x2, y2), so the line starts at (x1, 0); its position is the first end.
package org.anddev.andengine.d.c;

public class b extends org.anddev.andengine.d.e.a
{
	public b(float x1, float x2, float y2)
	{
		super(x1, 0, x2 - x1, y2);
	}

	public float e()
	{
		return r();
	}

	public float f()
	{
		return h_();
	}

	public float g()
	{
		return r() + m_();
	}

	public float h()
	{
		return h_() + j_();
	}
}
