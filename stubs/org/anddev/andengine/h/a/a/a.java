// Stand-in for the missing engine class (ease function, one shared instance).
package org.anddev.andengine.h.a.a;

public class a
{
	private static a instance;

	public static synchronized a a()
	{
		if (instance == null)
		{
			instance = new a();
		}
		return instance;
	}

	/**
	 * Eased fraction of the progress t (0..1): slow at both ends.
	 */
	public float a(float t)
	{
		return t * t * (3 - 2 * t);
	}
}
