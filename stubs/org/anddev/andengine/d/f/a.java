// Stand-in for the missing engine class (TiledSprite: one tile of a tiled region at a time; the
// tile index lives in the region). Animations step through tiles on each update.
package org.anddev.andengine.d.f;

public class a extends d
{
	private static final long BLINK_FRAME_MS = 500;

	private final org.anddev.andengine.g.c.d.c tiledRegion;
	private volatile long[] frameDurations;
	private volatile int firstTile;
	private volatile int lastTile;
	private float frameElapsedMs;

	public a(float x, float y, org.anddev.andengine.g.c.d.c region)
	{
		super(x, y, region.getTileWidth(), region.getTileHeight(), region);
		this.tiledRegion = region;
	}

	public int P()
	{
		return tiledRegion.getCurrentTile();
	}

	public void d(int tile)
	{
		tiledRegion.a(tile);
	}

	/**
	 * Cycles through all tiles, half a second each.
	 */
	public void M()
	{
		final int count = tiledRegion.getTileCount();
		final long[] durations = new long[count];
		java.util.Arrays.fill(durations, BLINK_FRAME_MS);
		a(durations, 0, count - 1);
	}

	public void l()
	{
		frameDurations = null;
	}

	public void a(long[] frameDurationsMs, int firstTile, int lastTile)
	{
		this.firstTile = firstTile;
		this.lastTile = lastTile;
		this.frameElapsedMs = 0;
		this.frameDurations = frameDurationsMs;
		tiledRegion.a(firstTile);
	}

	@Override
	public void a(float secondsElapsed)
	{
		super.a(secondsElapsed);
		final long[] durations = frameDurations;
		if (durations == null || lastTile < firstTile)
		{
			return;
		}
		frameElapsedMs += secondsElapsed * 1000;
		int tile = tiledRegion.getCurrentTile();
		int frame = Math.max(0, Math.min(durations.length - 1, tile - firstTile));
		while (durations[frame] > 0 && frameElapsedMs >= durations[frame])
		{
			frameElapsedMs -= durations[frame];
			tile = tile >= lastTile ? firstTile : tile + 1;
			frame = Math.max(0, Math.min(durations.length - 1, tile - firstTile));
		}
		tiledRegion.a(tile);
	}
}
