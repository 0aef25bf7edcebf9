package com.pelnomex.tcc.online.util2;

/**
 * Only these eight instances exist, with values 0 to 7.
 */
public final class Tier {
	public static final Tier TIER_0 = new Tier(0);
	public static final Tier TIER_1 = new Tier(1);
	public static final Tier TIER_2 = new Tier(2);
	public static final Tier TIER_3 = new Tier(3);
	public static final Tier TIER_4 = new Tier(4);
	public static final Tier TIER_5 = new Tier(5);
	public static final Tier TIER_6 = new Tier(6);
	public static final Tier TIER_7 = new Tier(7);

	public final int getValue() {
		return value;
	}

	private int value;

	/**
	 * The constructor is private, so references to the constants can be compared with ==.
	 */
	private Tier(int value) {
		this.value = value;
	}
}
