// Stand-in for the missing engine class (GenericPool).
package org.anddev.andengine.h.b;

import java.util.ArrayList;

public abstract class a
{
	private final ArrayList available = new ArrayList();

	public a()
	{
	}

	protected abstract Object b();

	protected void b(Object item)
	{
	}

	protected void a(Object item)
	{
	}

	public synchronized Object d()
	{
		final Object item = available.isEmpty() ? b() : available.remove(available.size() - 1);
		b(item);
		return item;
	}

	/**
	 * Unlike AndEngine's pool, which throws on a null item, this pool accepts and stores null.
	 */
	public synchronized void c(Object item)
	{
		a(item);
		available.add(item);
	}
}
