package com.pelnomex.tcc.online;

/**
 * Runs a callback handed to MainMenuActivity.runCallback, on the UI thread.
 */
final class MainMenuCallbackRunnable implements Runnable {
	private final MainMenuActivity activity;
	private final ActionCallback callback;

	MainMenuCallbackRunnable(MainMenuActivity activity, ActionCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.callback.execute();
	}
}
