/*
 * Gives value.toString() for a non-null value, else the supplied default.
 */
package com.a.d.queue;

public final class Strings
{
	public static String valueOrDefault(Object value, String defaultValue)
	{
		String r;
		if (value != null)
		{
			r = value.toString();
		}
		else
		{
			r = defaultValue;
		}
		return r;
	}
}
