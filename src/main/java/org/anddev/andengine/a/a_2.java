/*
 * Base for manager-held entities; stores the manager and two floats that start at 1.
 */
package org.anddev.andengine.a;

public abstract class a_2 implements c
{
	protected float a = 1.0f;	
	protected float b = 1.0f;
	
	private final d c;
	
	public a_2(d modifier)
	{
		this.c = modifier;
	}
}
