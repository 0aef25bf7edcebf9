// Stand-in for the missing engine interface (IUpdateHandler).
package org.anddev.andengine.c.b;

public interface b_2
{
	void a_(float secondsElapsed);

	void b_();
}
