/*
 * Shows a logo screen in a 960 by 640 landscape view. p_ builds the engine options around a camera
 * of that size, and t_ loads three PNG images from gfx/ into texture regions. q_ builds a scene
 * with a star, an imedia image and a logostar sprite that follows a fixed point path. q_ creates
 * its sprites from the regions that t_ sets, so t_ must run before q_, or the sprites are built
 * with null regions. u_ does nothing.
 */
package com.pelnomex.tcc.online;

import org.anddev.andengine.c.a.b;
import org.anddev.andengine.c.c.a.c;
import org.anddev.andengine.d.a.a;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.a.l;
import org.anddev.andengine.d.a.p;
import org.anddev.andengine.d.a.q;
import org.anddev.andengine.d.a.r;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.g.c.f;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LogoActivity extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 960;
	private static final int CAMERA_HEIGHT = 640;

	// ===========================================================
	// Fields
	// ===========================================================

	private org.anddev.andengine.g.c.a.a.a_2 starTexture;
	private org.anddev.andengine.g.c.a.a.a_2 imediaTexture;
	private org.anddev.andengine.g.c.a.a.a_2 logostarTexture;

	/**
	 * Each region is read from the top-left corner (0, 0) of its own 1024 by 1024 texture.
	 */
	private org.anddev.andengine.g.c.d.b starRegion;
	private org.anddev.andengine.g.c.d.b imediaRegion;
	private org.anddev.andengine.g.c.d.b logostarRegion;

	private d imediaSprite;
	/**
	 * logostarSprite and starSprite are package-visible, unlike imediaSprite, so
	 * LogoSceneListener, which receives this activity, can reach them.
	 */
	d logostarSprite;
	d starSprite;

	private b camera;

	org.anddev.andengine.d.d.b scene;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public final org.anddev.andengine.c.a_2 p_() {

		this.camera = new b(CAMERA_WIDTH, CAMERA_HEIGHT);
		return new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(
				org.anddev.andengine.c.c.b.LANDSCAPE, new c(CAMERA_WIDTH,
						CAMERA_HEIGHT), this.camera).i());

	}

	@Override
	public final org.anddev.andengine.d.d.b q_() {
		g.a(new org.anddev.andengine.d.h.c());
		this.scene = new org.anddev.andengine.d.d.b();

		this.scene.a(new org.anddev.andengine.d.d.a.b('\0'));

		// stars in sky

		starSprite = new d(175, 160, starRegion);
		starSprite.a(false);
		starSprite.e(1.5f);
		this.scene.a((org.anddev.andengine.d.c_2) starSprite);

		// imedia

		imediaSprite = new d(197, 213, imediaRegion);
		imediaSprite.a(new a());
		this.scene.a((org.anddev.andengine.d.c_2) imediaSprite);

		// logostar

		logostarSprite = new d(680, 270, logostarRegion);

		logostarSprite.a(true);
		logostarSprite.a(new h(new q()));

		// The path has 27 points. Its x falls from 670 to a low of 133 and then climbs back, and
		// the last three points all sit at x 198, ending at (198, 190).
		p starPath = new p().a(670, 294).a(648, 290).a(625, 292).a(604, 300)
				.a(574, 303).a(545, 308).a(513, 311).a(482, 318).a(443, 320)
				.a(411, 325).a(376, 327).a(342, 328).a(291, 335).a(251, 335)
				.a(210, 326).a(175, 323).a(150, 311).a(133, 296).a(134, 283)
				.a(158, 250).a(170, 240).a(190, 216).a(190, 218).a(188, 218)
				.a(198, 205).a(198, 200).a(198, 190);
		logostarSprite.a(new l(starPath));
		this.scene.a((org.anddev.andengine.d.c_2) logostarSprite);


		// This r, built from 7, 0.5 and 2.5 with a LogoSceneListener, is added after the sprite is
		// attached, unlike the path modifier.
		logostarSprite.a(new r(7, 0.5f, 2.5f, new LogoSceneListener(this)));

		return this.scene;
	}

	@Override
	public final void t_() {
		org.anddev.andengine.g.c.a.a.b.a("gfx/");

		// Each image goes through the same three steps: a 1024 by 1024 texture with f.f, a region
		// cut from the PNG, then the texture handed to g.f().a.
		this.imediaTexture = new org.anddev.andengine.g.c.a.a.a_2(1024,
				1024, f.f);

		this.imediaRegion = org.anddev.andengine.g.c.a.a.b.a(
				this.imediaTexture, this, "imedia.png", 0, 0);

		g.f().a(this.imediaTexture);

		this.logostarTexture = new org.anddev.andengine.g.c.a.a.a_2(1024,
				1024, f.f);

		this.logostarRegion = org.anddev.andengine.g.c.a.a.b.a(
				this.logostarTexture, this, "logostar.png", 0, 0);

		g.f().a(this.logostarTexture);

		this.starTexture = new org.anddev.andengine.g.c.a.a.a_2(1024, 1024,
				f.f);

		this.starRegion = org.anddev.andengine.g.c.a.a.b.a(this.starTexture,
				this, "starfinal.png", 0, 0);

		g.f().a(starTexture);

	}


	@Override
	public final void u_() {
	}

}
