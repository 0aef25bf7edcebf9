package com.pelnomex.tcc.online;

/**
 * Builds the chat input bar, whose EditText must be made on the UI thread.
 */
final class GameLoadRunnable implements Runnable {
	final TomCuaCaActivity activity;

	GameLoadRunnable(TomCuaCaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.playScene.createInputField(this.activity, this.activity.rootLayout, this.activity.boxGoTextRegion, this.activity.chatButtonRegion);
	}
}
