package com.pelnomex.tcc.online;

/**
 * Runs a callback handed to TomCuaCaActivity.runCallback, on the UI thread.
 */
final class CallbackRunnable implements Runnable {
	private final TomCuaCaActivity activity;
	private final ActionCallback callback;

	CallbackRunnable(TomCuaCaActivity activity, ActionCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.callback.execute();
	}
}
