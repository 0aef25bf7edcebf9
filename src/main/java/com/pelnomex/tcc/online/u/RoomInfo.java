package com.pelnomex.tcc.online.u;

/**
 * Kind, width and height are fixed in the constructor and have no setters. Name stays null and
 * count stays zero until they are set.
 */
public final class RoomInfo {

	private int kind;
	private String name;
	private int count;
	private int width;
	private int height;

	public RoomInfo(int kind, int width, int height) {
		this.kind = kind;
		this.width = width;
		this.height = height;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final int getCount() {
		return this.count;
	}

	public final int getKind() {
		return kind;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}
}
