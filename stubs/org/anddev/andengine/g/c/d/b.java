// Stand-in for the missing engine class: a texture region (a rectangle of an atlas; whole size in pixels).
package org.anddev.andengine.g.c.d;

import org.anddev.andengine.g.c.a.a.a_2;

public class b {

	private final a_2 texture;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private boolean flag;

	public b(a_2 texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int b() {
		return this.width;
	}

	public int c() {
		return this.height;
	}

	public void a(boolean flag) {
		this.flag = flag;
	}

	protected a_2 texture() {
		return this.texture;
	}

	protected int x() {
		return this.x;
	}

	protected int y() {
		return this.y;
	}
}
