// Stand-in for the missing engine class (particle modifier; no particles are drawn).
package org.anddev.andengine.d.b.c;

public class e implements f
{
	public e()
	{
	}
}
