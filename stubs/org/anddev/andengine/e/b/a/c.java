// Stand-in for the missing engine class: the physics factory (default fixture definitions).
package org.anddev.andengine.e.b.a;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public final class c {

	public static FixtureDef a() {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = 1.0f;
		fixtureDef.restitution = 0.5f;
		fixtureDef.friction = 0.5f;
		return fixtureDef;
	}
}
