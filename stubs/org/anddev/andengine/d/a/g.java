// Stand-in for the missing engine interface (IEntityModifierListener).
package org.anddev.andengine.d.a;

public interface g
{
	void a(Object item);

	void a(org.anddev.andengine.h.a.e modifier, Object item);
}
