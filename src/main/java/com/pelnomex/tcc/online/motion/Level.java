/*
 * Six shared levels, 0 to 5, converted to and from their decimal strings.
 */
package com.pelnomex.tcc.online.motion;

public final class Level {

	public static Level LEVEL_0 = new Level(0);
	public static Level LEVEL_1 = new Level(1);
	public static Level LEVEL_2 = new Level(2);
	public static Level LEVEL_3 = new Level(3);
	public static Level LEVEL_4 = new Level(4);
	public static Level LEVEL_5 = new Level(5);
	
	protected int value;
	
	private Level(int value) {
		this.value = value;
	}
	
	public static Level fromString(String text) {
		Level level = null;
		if (text != null) {
			// Null gives null, and so does any number outside 0 to 5, e.g. "7"; text that isn't an
			// integer, such as "x" or " 3", throws NumberFormatException.
			switch (Integer.valueOf(text)) {
			case 0: level = Level.LEVEL_0; break;
			case 1: level = Level.LEVEL_1; break;
			case 2: level = Level.LEVEL_2; break;
			case 3: level = Level.LEVEL_3; break;
			case 4: level = Level.LEVEL_4; break;
			case 5: level = Level.LEVEL_5; break;
			}
		}
		return level;
	}
	
	public final String asString() {
		return String.valueOf(value);
	}
}
