// Stand-in for the missing engine class: the audio manager type (marker interface).
package org.anddev.andengine.a;

public interface d {
}
