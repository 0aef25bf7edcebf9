/*
 * Wraps one MediaPlayer and forwards each call to it, passing its manager to the parent; once b
 * has released the player, no further calls are valid.
 */
package org.anddev.andengine.a.a;

import android.media.MediaPlayer;

import org.anddev.andengine.a.a_2;

public final class a extends a_2
{
	private final MediaPlayer c;
	
	a(c manager, MediaPlayer mediaPlayer)
	{
		super(manager);
		this.c = mediaPlayer;
	}
	
	public final void a()
	{
		c.stop();
	}
	
	public final void a(boolean flag)
	{
		c.setLooping(flag);
	}
	
	public final void b()
	{
		c.release();
	}
	
	public final boolean c()
	{
		return c.isPlaying();
	}
	
	public final void d()
	{
		c.start();
	}
	
	public final void e()
	{
		c.pause();
	}
	
	public final void f()
	{
		c.seekTo(0);
	}
}
