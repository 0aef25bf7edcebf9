// Stand-in for the missing engine class: a tiled texture region (cols x rows tiles; holds the current tile).
package org.anddev.andengine.g.c.d;

import org.anddev.andengine.g.c.a.a.a_2;

public class c extends b {

	private final int cols;
	private final int rows;
	private int tile;

	public c(a_2 texture, int x, int y, int width, int height, int cols, int rows) {
		super(texture, x, y, width, height);
		this.cols = cols;
		this.rows = rows;
	}

	public c q() {
		final c copy = new c(texture(), x(), y(), b(), c(), this.cols, this.rows);
		copy.tile = this.tile;
		return copy;
	}

	public void a(int tile) {
		this.tile = tile;
	}

	public int getTileCount() {
		return this.cols * this.rows;
	}

	public int getCurrentTile() {
		return this.tile;
	}

	public int getTileWidth() {
		return b() / this.cols;
	}

	public int getTileHeight() {
		return c() / this.rows;
	}
}
