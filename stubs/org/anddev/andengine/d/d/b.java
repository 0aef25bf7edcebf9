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
	private volatile boolean frontToBack;
	private final java.util.Map<Integer, e> bound = new java.util.concurrent.ConcurrentHashMap<Integer, e>();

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
	 * Offers touches to the touch areas front to back (see onSceneTouch).
	 */
	public void c()
	{
		frontToBack = true;
	}

	/**
	 * Binds each pointer's gesture to the touch area that took its down: its moves and its up go
	 * to that area first.
	 */
	public void e()
	{
		binding = true;
	}

	/**
	 * Offers a touch (scene coordinates) to the touch areas it hits until one returns true; then to
	 * the scene touch listener. Areas are offered the touch whether visible or not. With binding
	 * on, a pointer's up goes to the area that took its down, and so do its moves; a move that area
	 * does not take is offered to the others.
	 */
	public boolean onSceneTouch(org.anddev.andengine.f.a.a_2 event)
	{
		final boolean down = event.e() == MotionEvent.ACTION_DOWN;
		e held = null;
		if (binding && !down)
		{
			final boolean ends = event.e() == MotionEvent.ACTION_UP || event.e() == MotionEvent.ACTION_CANCEL;
			held = ends ? bound.remove(event.getPointerId()) : bound.get(event.getPointerId());
			if (held != null && (offer(held, event) || ends))
			{
				return true;
			}
		}
		for (e area : order())
		{
			if (area != held && area instanceof org.anddev.andengine.d.e.b
					&& org.anddev.andengine.b.c.a((org.anddev.andengine.d.e.b) area, event.b(), event.c())
					&& offer(area, event))
			{
				if (binding && down)
				{
					bound.put(event.getPointerId(), area);
				}
				return true;
			}
		}
		final c listener = touchListener;
		return listener != null && listener.a(this, event);
	}

	/**
	 * The touch areas in the order they are offered a touch: the order they were registered, or
	 * its reverse front to back; either way an area comes after the areas drawn on it (its
	 * children), and those in this scene's entity tree come before those that are not.
	 */
	private java.util.Collection<e> order()
	{
		final java.util.List<e> registered = new java.util.ArrayList<e>(touchAreas);
		if (frontToBack)
		{
			java.util.Collections.reverse(registered);
		}
		final java.util.Collection<e> order = new java.util.LinkedHashSet<e>();
		for (e area : registered)
		{
			org.anddev.andengine.d.c_2 root = (org.anddev.andengine.d.c_2) area;
			while (root.p() != null)
			{
				root = root.p();
			}
			if (root == this)
			{
				place(area, registered, order);
			}
		}
		for (e area : registered)
		{
			place(area, registered, order);
		}
		return order;
	}

	private static void place(e area, java.util.List<e> registered, java.util.Collection<e> order)
	{
		if (order.contains(area))
		{
			return;
		}
		for (e other : registered)
		{
			for (org.anddev.andengine.d.c_2 parent = ((org.anddev.andengine.d.c_2) other).p(); parent != null; parent = parent.p())
			{
				if (parent == area)
				{
					place(other, registered, order);
					break;
				}
			}
		}
		order.add(area);
	}

	/** Hands the touch to the area in its own coordinates (the parents' transforms undone). */
	private static boolean offer(e area, org.anddev.andengine.f.a.a_2 event)
	{
		final float[] local = ((org.anddev.andengine.d.e.b) area).i_().inverse(new float[] { event.b(), event.c() });
		return area.a(event, local[0], local[1]);
	}
}
