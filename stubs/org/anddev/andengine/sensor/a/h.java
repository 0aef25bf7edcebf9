// Stand-in for the missing engine class: the accelerometer listener.
package org.anddev.andengine.sensor.a;

public interface h {

	void a(a data);
}
