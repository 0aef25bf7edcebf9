// Stand-in for the missing engine interface (scene touch listener: gets the touches no touch area
// consumed).
package org.anddev.andengine.d.d;

public interface c
{
	boolean a(b scene, org.anddev.andengine.f.a.a_2 event);
}
