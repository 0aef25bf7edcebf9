// Stand-in for the missing engine interface (particle modifier).
package org.anddev.andengine.d.b.c;

public interface f
{
}
