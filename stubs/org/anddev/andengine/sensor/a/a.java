// Stand-in for the missing engine class: accelerometer data (x, y, z in m/s^2).
package org.anddev.andengine.sensor.a;

public class a {

	private final float x;
	private final float y;
	private final float z;

	public a(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float a() {
		return this.x;
	}

	public float b() {
		return this.y;
	}

	public float c() {
		return this.z;
	}
}
