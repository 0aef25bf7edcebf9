// Stand-in for the missing engine class (touch options of the engine options).
package org.anddev.andengine.c.c;

public class c
{
	public c b()
	{
		return this;
	}
}
