// Stand-in for the missing engine interface (ITouchArea).
package org.anddev.andengine.d.d;

public interface e
{
	boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY);
}
