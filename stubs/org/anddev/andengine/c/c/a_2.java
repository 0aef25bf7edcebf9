// Stand-in for the missing engine class (EngineOptions).
package org.anddev.andengine.c.c;

public class a_2
{
	private final b orientation;
	private final org.anddev.andengine.c.c.a.c resolutionPolicy;
	private final org.anddev.andengine.c.a.b camera;
	private final c touchOptions = new c();
	private boolean needsSound;
	private boolean needsMusic;

	public a_2(b orientation, org.anddev.andengine.c.c.a.c resolutionPolicy, org.anddev.andengine.c.a.b camera)
	{
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
		// AndEngine only stores these here; this stub also passes the policy's size to the camera.
		camera.setSizeIfUnset(resolutionPolicy.getWidth(), resolutionPolicy.getHeight());
	}

	public a_2 k()
	{
		needsMusic = true;
		return this;
	}

	public a_2 i()
	{
		needsSound = true;
		return this;
	}

	public c b()
	{
		return touchOptions;
	}

	public boolean c()
	{
		return true;
	}

	public b d()
	{
		return orientation;
	}

	public boolean h()
	{
		return needsSound;
	}

	public boolean j()
	{
		return needsMusic;
	}

	public e l()
	{
		return e.SCREEN_ON;
	}

	public org.anddev.andengine.c.a.b getCamera()
	{
		return camera;
	}
}
