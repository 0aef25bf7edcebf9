// Stand-in for the missing engine class: the font manager (keeps the loaded fonts).
package org.anddev.andengine.g.b;

import java.util.ArrayList;
import java.util.List;

public class b {

	private final List<a> fonts = new ArrayList<a>();

	public synchronized void a(a font) {
		this.fonts.add(font);
	}
}
