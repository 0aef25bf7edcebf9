// Stand-in for the missing engine class: texture options. Without GL the filtering is not used.
package org.anddev.andengine.g.c;

public class f {

	public static final f b = new f();
	public static final f f = new f();
}
