// Stand-in for the missing engine interface (particle initializer).
package org.anddev.andengine.d.b.b;

public interface f
{
}
