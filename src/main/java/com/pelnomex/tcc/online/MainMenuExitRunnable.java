package com.pelnomex.tcc.online;

/**
 * Runs exitLobby (the activity's own back handling) on the UI thread.
 */
final class MainMenuExitRunnable implements Runnable {
	private final MainMenuActivity activity;

	MainMenuExitRunnable(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.exitLobby();
	}
}
