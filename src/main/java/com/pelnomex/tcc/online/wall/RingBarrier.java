/*
 * Builds 360 entities around a center point and gives each one a static Box2D body in the
 * GameView's world, so that world must exist before construction. For each whole degree, it finds
 * a point radius away along that angle, places an entity there, and derives the body from the
 * entity's first two vertex values, its size and its rotation. Each entity is then attached to the
 * ring as a child.
 */
package com.pelnomex.tcc.online.wall;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.pelnomex.tcc.online.menu.GameView;
import com.pelnomex.tcc.online.util2.UiUtil;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.e.c;
import org.anddev.andengine.e.b.a.d;
import org.anddev.andengine.h.e;

/**
 * A ring of small static boxes, one per degree, placed around a center point.
 */
public final class RingBarrier extends a_2 {

	/**
	 * Indexed by degree from 0 to 359, and the loop fills every slot.
	 */
	private c[] sprites = new c[360];

	public RingBarrier(final float center_x, final float center_y,  float radius, GameView game_view) {
		
		for(int i = 0; i < 360; i++){
			final Vector2 temp_vector = new Vector2();
			temp_vector.x = (float) Math.cos(Math.toRadians(i));
			// y is negated, so i = 0 gives (1, 0) and i = 90 gives about (0, -1).
			temp_vector.y = -(float) Math.sin(Math.toRadians(i));
			// moveTowards is called twice with the same arguments, once for the x of the result
			// and once for its y.
			sprites[i] = new org.anddev.andengine.d.c.c(UiUtil.moveTowards(center_x, center_y, center_x + temp_vector.x, center_y + temp_vector.y, radius).x, UiUtil.moveTowards(center_x, center_y, center_x + temp_vector.x, center_y + temp_vector.y, radius).y, 1.0F, 2.0F);
			
			// Each box gets a new FixtureDef, because its shape is set per box below.
			final FixtureDef wallFixtureDef = org.anddev.andengine.e.b.a.c.a();
			final d physicsWorld = game_view.getWorld();
			final org.anddev.andengine.d.e.a ps = sprites[i];
								
			final BodyType bodyType = BodyType.StaticBody;
			// Only the first two values of F() are used, as the body's position.
			final float[] vertexBufferObjectData = ps.F();
			final float vertexBufferObjectX = vertexBufferObjectData[0];
			final float vertexBufferObjectY = vertexBufferObjectData[1];
			final float vertexBufferObjectWidth = ps.n();
			final float vertexBufferObjectHeight = ps.t();
			final float vertexBufferObjectRotation = ps.s();
			
			// positions and sizes are converted at 32 pixels per physics unit
			BodyDef body_def = new BodyDef();
			body_def.type = bodyType;
			
			// A first vertex value of 320 becomes body position 10.
			body_def.position.x = vertexBufferObjectX / 32;
			body_def.position.y = vertexBufferObjectY / 32;
			
			final Body boxBody = physicsWorld.a(body_def);
						
			final PolygonShape boxPoly = new PolygonShape();			
			
			// setAsBox takes half extents, so halving makes the box span the whole size: a
			// vertexBufferObjectWidth of 32 gives a half width of 0.5, one unit across.
			boxPoly.setAsBox(0.5F * vertexBufferObjectWidth / 32, 0.5F * vertexBufferObjectHeight / 32);
			wallFixtureDef.shape = boxPoly;			
			
			boxBody.createFixture(wallFixtureDef);
			// The shape holds native memory and is not needed once createFixture has used it.
			boxPoly.dispose();

					// The body keeps its world center as its position and takes e.b of the
					// entity's s() value as its angle.
					boxBody.setTransform(boxBody.getWorldCenter(), e.b(vertexBufferObjectRotation));

			this.a(sprites[i]);
		}
		
	}

	@Override
	public void a(final boolean pEnabled) {
		super.a(pEnabled);
	}
}
