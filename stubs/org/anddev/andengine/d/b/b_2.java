// Stand-in for the missing engine class (ParticleSystem: an entity that keeps its emitter,
// initializers and modifiers; no particles are drawn).
package org.anddev.andengine.d.b;

import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 extends org.anddev.andengine.d.a_2
{
	private final org.anddev.andengine.d.b.a.c emitter;
	private final org.anddev.andengine.g.c.d.b region;
	private final CopyOnWriteArrayList<org.anddev.andengine.d.b.b.f> initializers = new CopyOnWriteArrayList<org.anddev.andengine.d.b.b.f>();
	private final CopyOnWriteArrayList<org.anddev.andengine.d.b.c.f> particleModifiers = new CopyOnWriteArrayList<org.anddev.andengine.d.b.c.f>();

	public b_2(org.anddev.andengine.d.b.a.c emitter, org.anddev.andengine.g.c.d.b region)
	{
		this.emitter = emitter;
		this.region = region;
	}

	/**
	 * Setup hook of the particle system; the stand-in needs none.
	 */
	public void c()
	{
	}

	public void a(org.anddev.andengine.d.b.b.f initializer)
	{
		initializers.add(initializer);
	}

	public void a(org.anddev.andengine.d.b.c.f modifier)
	{
		particleModifiers.add(modifier);
	}
}
