// Stand-in for the missing engine class (ZoomCamera); its size comes from the resolution policy.
package org.anddev.andengine.c.a;

public class c extends b
{
	private volatile float zoomFactor = 1.0f;

	public c()
	{
		super(0, 0);
	}

	public void setZoom(float zoom)
	{
		zoomFactor = zoom;
	}

	public float n()
	{
		return zoomFactor;
	}

	@Override
	protected float zoom()
	{
		return zoomFactor;
	}
}
