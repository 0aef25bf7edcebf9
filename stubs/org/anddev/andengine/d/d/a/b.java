// Stand-in for the missing engine class (scene background colour; nothing is drawn).
package org.anddev.andengine.d.d.a;

public class b
{
	private final float value;

	public b(float value)
	{
		this.value = value;
	}
}
