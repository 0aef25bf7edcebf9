/*
 * Sprite linked to a physics Body and a Level, whose body velocity is recomputed from a reference
 * entity on each updateVelocity call. setBody must come before updateVelocity. setOwner passes the
 * Level's asString, parsed as an int, to d, so asString must be numeric.
 */
package com.pelnomex.tcc.online.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.pelnomex.tcc.online.motion.Level;

import org.anddev.andengine.g.c.d.c;
import org.anddev.andengine.h.k;

public final class PhysicsSprite extends org.anddev.andengine.d.f.a {
	private Body body;
	private Level owner;
	private org.anddev.andengine.d.e.a sprite;
	
	public PhysicsSprite(final float pX, final float pY, final c pTextureRegion, org.anddev.andengine.d.e.a s) {
		super(pX, pY, pTextureRegion);
		sprite = s;
	}

	public void setBody(final Body pBody) {
		this.body = pBody;		
	}
	
	public void setOwner(final Level pOwner){
		this.d(Integer.valueOf(pOwner.asString()));
		owner = pOwner;
	}
	
	// pulls the body toward the center of the reference sprite
	public void updateVelocity(){
	
		// Each axis is five times the gap between half the reference's m_() or j_() value and this
		// sprite's r() or h_(). For example, m_() 200 and r() 80 give an x velocity of (100 - 80)
		// * 5 = 100.
		body.setLinearVelocity((sprite.m_() / 2 - this.r()) * 5, (sprite.j_() / 2 - this.h_()) * 5);
	}
	
	public Body getBody() {
		return body;
	}
	
	public Level getLevel(){
		return owner;
	}
	
	@Override
	public k i_(){
		return super.i_();
	}
	

}
