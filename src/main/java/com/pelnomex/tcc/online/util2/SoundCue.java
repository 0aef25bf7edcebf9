package com.pelnomex.tcc.online.util2;

/**
 * The sounds ActivityHost.playSound plays. Only these eight instances exist, with values 0 to 7.
 */
public final class SoundCue {
	public static final SoundCue CONFIRM = new SoundCue(0);
	public static final SoundCue NOISE = new SoundCue(1);
	public static final SoundCue OPEN_BOWL = new SoundCue(2);
	public static final SoundCue QUESTION = new SoundCue(3);
	public static final SoundCue ANSWER = new SoundCue(4);
	public static final SoundCue FAREWELL = new SoundCue(5);
	public static final SoundCue MONEY = new SoundCue(6);
	public static final SoundCue SHAKE = new SoundCue(7);

	public final int getValue() {
		return value;
	}

	private int value;

	/**
	 * The constructor is private, so references to the constants can be compared with ==.
	 */
	private SoundCue(int value) {
		this.value = value;
	}
}
