// Stand-in for the missing engine class: a bitmap texture atlas. No GL: nothing is allocated or uploaded.
package org.anddev.andengine.g.c.a.a;

import org.anddev.andengine.g.c.f;

public class a_2 implements org.anddev.andengine.g.c.a_2 {

	public a_2(int width, int height, f options) {
	}
}
