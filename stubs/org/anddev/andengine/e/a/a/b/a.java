// Stand-in for the missing engine class: thrown when multi-touch cannot be used.
package org.anddev.andengine.e.a.a.b;

public class a extends Exception {

	public a() {
	}
}
