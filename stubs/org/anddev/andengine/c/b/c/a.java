// Stand-in for the missing engine interface (ITimerCallback).
package org.anddev.andengine.c.b.c;

public interface a
{
	void a();
}
