// Stand-in for the missing engine interface (IModifier: a change an entity runs over time).
package org.anddev.andengine.h.a;

public interface e
{
	/**
	 * Advances the modifier by secondsElapsed on item; true once it has finished.
	 */
	boolean a(float secondsElapsed, org.anddev.andengine.d.a_2 item);

	/**
	 * Called once the finished modifier has been removed from item.
	 */
	void a(Object item);

	/**
	 * Restarts the modifier.
	 */
	void b();
}
