package com.pelnomex.tcc.online;

/**
 * Runs exitLobby (the activity's own back handling) on the UI thread.
 */
final class MainMenuUiRefreshRunnable implements Runnable {
	private final MainMenuActivity activity;

	MainMenuUiRefreshRunnable(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.exitLobby();
	}
}
