// Stand-in for the missing engine class (particle initializer; no particles are drawn).
package org.anddev.andengine.d.b.b;

public class a implements f
{
	public a()
	{
	}
}
