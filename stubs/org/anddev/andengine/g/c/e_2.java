// Stand-in for the missing engine class: the texture manager (keeps the loaded textures).
package org.anddev.andengine.g.c;

import java.util.HashSet;
import java.util.Set;

public class e_2 {

	private final Set<a_2> textures = new HashSet<a_2>();

	public synchronized boolean a(a_2 texture) {
		return this.textures.add(texture);
	}
}
