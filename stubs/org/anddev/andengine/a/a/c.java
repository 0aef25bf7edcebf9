// Stand-in for the missing engine class: the music manager (keeps every Music so a() releases them).
package org.anddev.andengine.a.a;

import org.anddev.andengine.a.b_2;

public class c extends b_2 {
}
