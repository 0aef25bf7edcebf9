// Stand-in for the missing engine class (Scene: root of the entity tree, with touch areas).
package org.anddev.andengine.d.d;

import java.util.concurrent.CopyOnWriteArrayList;

import android.view.MotionEvent;

public class b extends org.anddev.andengine.d.a_2
{
	private final CopyOnWriteArrayList<e> touchAreas = new CopyOnWriteArrayList<e>();
	private volatile c touchListener;
	private volatile org.anddev.andengine.d.d.a.b background;
	private volatile boolean binding;
	private volatile e bound;

	public b()
	{
	}

	public void a(e area)
	{
		touchAreas.addIfAbsent(area);
	}

	public void b(e area)
	{
		touchAreas.remove(area);
	}

	public void a(org.anddev.andengine.d.d.a.b background)
	{
		this.background = background;
	}

	public void a(c listener)
	{
		touchListener = listener;
	}

	/**
	 * Setup hook of the scene; the stand-in needs none.
	 */
	public void c()
	{
	}

	/**
	 * Binds each gesture to the touch area that took its down: its moves and its up go to that
	 * area alone.
	 */
	public void e()
	{
		binding = true;
	}

	/**
	 * Offers a touch (scene coordinates) to the touch areas it hits, front to back, until one
	 * returns true; then to the scene touch listener. Areas are offered the touch whether visible or
	 * not. With binding on, a gesture's moves and up go to the area that took its down.
	 */
	public boolean onSceneTouch(org.anddev.andengine.f.a.a_2 event)
	{
		final e held = bound;
		if (binding && event.e() != MotionEvent.ACTION_DOWN && held != null)
		{
			if (event.e() == MotionEvent.ACTION_UP)
			{
				bound = null;
			}
			return offer(held, event);
		}
		for (e area : frontToBack())
		{
			if (area instanceof org.anddev.andengine.d.e.b)
			{
				if (org.anddev.andengine.b.c.a((org.anddev.andengine.d.e.b) area, event.b(), event.c()))
				{
					if (offer(area, event))
					{
						if (event.e() == MotionEvent.ACTION_DOWN)
						{
							bound = area;
						}
						return true;
					}
				}
			}
		}
		final c listener = touchListener;
		return listener != null && listener.a(this, event);
	}

	/**
	 * The touch areas front to back: those in the entity tree in reverse drawing order (a later
	 * child before an earlier one, a child before its parent), then those not in the tree, in the
	 * order they were registered.
	 */
	private java.util.List<e> frontToBack()
	{
		final java.util.ArrayList<e> order = new java.util.ArrayList<e>();
		collectAreas(this, order);
		java.util.Collections.reverse(order);
		for (e area : touchAreas)
		{
			if (!order.contains(area))
			{
				order.add(area);
			}
		}
		return order;
	}

	private void collectAreas(org.anddev.andengine.d.a_2 parent, java.util.List<e> out)
	{
		for (int i = 0; i < parent.A(); i++)
		{
			final org.anddev.andengine.d.c_2 child = parent.c(i);
			if (child instanceof e && touchAreas.contains(child))
			{
				out.add((e) child);
			}
			if (child instanceof org.anddev.andengine.d.a_2)
			{
				collectAreas((org.anddev.andengine.d.a_2) child, out);
			}
		}
	}

	/** Hands the touch to the area in its own coordinates (the parents' transforms undone). */
	private static boolean offer(e area, org.anddev.andengine.f.a.a_2 event)
	{
		final float[] local = ((org.anddev.andengine.d.e.b) area).i_().inverse(new float[] { event.b(), event.c() });
		return area.a(event, local[0], local[1]);
	}
}
