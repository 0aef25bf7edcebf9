// Stand-in for the missing engine class: a texture (ITexture). No GL: nothing is uploaded.
package org.anddev.andengine.g.c;

public interface a_2 {
}
