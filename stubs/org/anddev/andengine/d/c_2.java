// Stand-in for the missing engine interface (IEntity: a node of the scene tree).
package org.anddev.andengine.d;

public interface c_2 extends org.anddev.andengine.c.b.b_2
{
	void a(c_2 child);

	boolean B();

	void C();

	void e(float scale);

	void f(float alpha);

	boolean m();

	c_2 p();
}
