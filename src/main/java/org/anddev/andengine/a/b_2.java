/*
 * Collects entities and shuts all of them down, calling a and then b on each, from the last added
 * to the first.
 */
package org.anddev.andengine.a;

import java.util.ArrayList;

public abstract class b_2 implements d 
{
	protected final ArrayList a = new ArrayList();
	protected float b;
	
	public b_2() 
	{
		b = 1.0f;
	}
		
	public final void a(c entity) 
	{
		a.add(entity);
	}
	
	public void a()
	{
		final ArrayList arraylist = a;
		for (int i = arraylist.size() - 1; i >= 0; i--) 
		{
			c entity = (c)arraylist.get(i);
			entity.a();
			entity.b();
		}
	}
}
