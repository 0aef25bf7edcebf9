// Stand-in for the missing engine class (Entity: node of the scene tree, no drawing).
// Child, handler and modifier lists are copy-on-write: app threads change them while the
// update loop walks them.
package org.anddev.andengine.d;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.c.b.b_2;
import org.anddev.andengine.h.k;

public class a_2 implements c_2
{
	private volatile float x;
	private volatile float y;
	private volatile float scaleX = 1;
	private volatile float scaleY = 1;
	private volatile float rotation;
	private volatile float alpha = 1;
	private volatile float red = 1;
	private volatile float green = 1;
	private volatile float blue = 1;
	private volatile boolean visible = true;
	private volatile int zIndex;
	private volatile a_2 parent;
	private volatile Object userData;
	private final CopyOnWriteArrayList<a_2> children = new CopyOnWriteArrayList<a_2>();
	private final CopyOnWriteArrayList<b_2> updateHandlers = new CopyOnWriteArrayList<b_2>();
	private final CopyOnWriteArrayList<org.anddev.andengine.h.a.e> modifiers = new CopyOnWriteArrayList<org.anddev.andengine.h.a.e>();

	public a_2()
	{
	}

	protected a_2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public float r()
	{
		return x;
	}

	public float h_()
	{
		return y;
	}

	public void a(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public void setPosition(float x, float y)
	{
		a(x, y);
	}

	@Override
	public boolean m()
	{
		return visible;
	}

	public boolean isVisible()
	{
		return m();
	}

	public void a(boolean visible)
	{
		this.visible = visible;
	}

	public void setVisible(boolean visible)
	{
		a(visible);
	}

	public boolean o()
	{
		return parent != null;
	}

	@Override
	public c_2 p()
	{
		return parent;
	}

	@Override
	public void a(c_2 child)
	{
		final a_2 entity = (a_2) child;
		if (entity.parent != this)
		{
			entity.B();
		}
		synchronized (children)
		{
			entity.parent = this;
			children.addIfAbsent(entity);
		}
	}

	@Override
	public boolean B()
	{
		final a_2 from = parent;
		if (from == null)
		{
			return false;
		}
		synchronized (from.children)
		{
			parent = null;
			return from.children.remove(this);
		}
	}

	public boolean c(c_2 child)
	{
		final a_2 entity = (a_2) child;
		synchronized (children)
		{
			if (children.remove(entity))
			{
				entity.parent = null;
				return true;
			}
			return false;
		}
	}

	public int A()
	{
		return children.size();
	}

	public c_2 c(int index)
	{
		return children.get(index);
	}

	public void b(int z)
	{
		zIndex = z;
	}

	@Override
	public void C()
	{
		synchronized (children)
		{
			children.sort((first, second) -> Integer.compare(first.zIndex, second.zIndex));
		}
	}

	@Override
	public void e(float scale)
	{
		b(scale, scale);
	}

	public void b(float scaleX, float scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float u()
	{
		return scaleX;
	}

	public float v()
	{
		return scaleY;
	}

	public boolean d_()
	{
		return scaleX != 1 || scaleY != 1;
	}

	public void d(float degrees)
	{
		rotation = degrees;
	}

	public float s()
	{
		return rotation;
	}

	@Override
	public void f(float alpha)
	{
		this.alpha = alpha;
	}

	public float z()
	{
		return alpha;
	}

	public void a(float red, float green, float blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public float w()
	{
		return red;
	}

	public float x()
	{
		return green;
	}

	public float y()
	{
		return blue;
	}

	public void a(b_2 handler)
	{
		updateHandlers.add(handler);
	}

	public void D()
	{
		updateHandlers.clear();
	}

	public void a(org.anddev.andengine.h.a.e modifier)
	{
		modifiers.add(modifier);
	}

	public void E()
	{
		modifiers.clear();
	}

	public void a(Object userData)
	{
		this.userData = userData;
	}

	public Object H()
	{
		return userData;
	}

	/**
	 * One update of this node: its update handlers, then its modifiers, then its children.
	 */
	public void a(float secondsElapsed)
	{
		for (b_2 handler : updateHandlers)
		{
			if (updateHandlers.contains(handler))
			{
				handler.a_(secondsElapsed);
			}
		}
		for (org.anddev.andengine.h.a.e modifier : modifiers)
		{
			// A modifier cleared or finished earlier in this pass no longer runs.
			if (modifiers.contains(modifier) && modifier.a(secondsElapsed, this) && modifiers.remove(modifier))
			{
				modifier.a(this);
			}
		}
		for (a_2 child : children)
		{
			child.a_(secondsElapsed);
		}
	}

	@Override
	public void a_(float secondsElapsed)
	{
		a(secondsElapsed);
	}

	@Override
	public void b_()
	{
		for (b_2 handler : updateHandlers)
		{
			handler.b_();
		}
	}

	/**
	 * Called when a pooled item is recycled; there is no per-node state to drop here.
	 */
	public void c_()
	{
	}

	/**
	 * The local point that scaling and rotation turn around.
	 */
	protected float[] pivot()
	{
		return new float[] { 0, 0 };
	}

	/**
	 * Scene coordinates of the pivot (the centre of a shape).
	 */
	public float[] F()
	{
		return i_().a(pivot());
	}

	/**
	 * Map from this node's local coordinates to scene coordinates, through all its parents.
	 */
	public k i_()
	{
		final float[] pivot = pivot();
		final k transform = new k()
				.translate(-pivot[0], -pivot[1])
				.scale(scaleX, scaleY)
				.rotate(rotation)
				.translate(pivot[0] + x, pivot[1] + y);
		final a_2 from = parent;
		if (from != null)
		{
			transform.concat(from.i_());
		}
		return transform;
	}
}
