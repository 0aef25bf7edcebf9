// Stand-in for the missing engine enum (ScreenOrientation).
package org.anddev.andengine.c.c;

public enum b
{
	LANDSCAPE,
	PORTRAIT
}
