// Stand-in for the missing engine class: the physics world, over the real Box2D World. As an update
// handler it steps the world and then moves the connected shapes. Loading World loads the Box2D natives.
package org.anddev.andengine.e.b.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class d implements org.anddev.andengine.c.b.b_2 {

	static final float PIXEL_TO_METER_RATIO = 32.0f;

	private final World world;
	private final List<a> connectors = new CopyOnWriteArrayList<a>();

	public d(Vector2 gravity) {
		this.world = new World(gravity, true);
	}

	public synchronized Body a(BodyDef def) {
		return this.world.createBody(def);
	}

	public void a(a connector) {
		this.connectors.add(connector);
	}

	@Override
	public synchronized void a_(float secondsElapsed) {
		this.world.step(secondsElapsed, 8, 3);
		for (a connector : this.connectors) {
			connector.update();
		}
	}

	@Override
	public void b_() {
	}
}
