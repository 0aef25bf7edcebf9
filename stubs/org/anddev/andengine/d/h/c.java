// Stand-in for the missing engine class (FPS logger: logs the update rate every five seconds).
package org.anddev.andengine.d.h;

public class c implements org.anddev.andengine.c.b.b_2
{
	private float elapsed;
	private int frames;

	public c()
	{
	}

	@Override
	public void a_(float secondsElapsed)
	{
		frames++;
		elapsed += secondsElapsed;
		if (elapsed >= 5)
		{
			org.anddev.andengine.h.b_2.b("FPS: " + frames / elapsed);
			elapsed = 0;
			frames = 0;
		}
	}

	@Override
	public void b_()
	{
		elapsed = 0;
		frames = 0;
	}
}
