// Stand-in for the missing engine class: the physics connector. Each world step copies the body's
// position (metres x 32 = pixels, at the shape's centre) and angle to the shape.
package org.anddev.andengine.e.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class a {

	private final org.anddev.andengine.d.e.a shape;
	private final Body body;

	public a(org.anddev.andengine.d.e.a shape, Body body) {
		this.shape = shape;
		this.body = body;
	}

	void update() {
		final Vector2 position = this.body.getPosition();
		this.shape.a(position.x * d.PIXEL_TO_METER_RATIO - this.shape.m_() / 2, position.y * d.PIXEL_TO_METER_RATIO - this.shape.j_() / 2);
		this.shape.d((float) Math.toDegrees(this.body.getAngle()));
	}
}
