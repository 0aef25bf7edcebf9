/*
 * Holds mutable global settings as public static fields, plus five ascending level thresholds
 * starting at 0.
 */
package com.pelnomex.tcc.online.util2;

import java.util.List;

public final class GameConfig {
	public static float scrollOffsetX = 0;
	public static float scrollOffsetY = 0;
	public static float scrollSpeed;
	public static float scrollMax;
	public static List pendingList = null;

	public static final int levelThresholds[] = { 0, 10000, 40000, 100000, 300000 };
	public static boolean muted = false;
}
