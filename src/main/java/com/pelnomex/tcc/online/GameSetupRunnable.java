package com.pelnomex.tcc.online;

/**
 * Builds the in-game top-up panel and the mail box, whose EditTexts must be made on the UI thread.
 */
final class GameSetupRunnable implements Runnable {
	final TomCuaCaActivity activity;

	GameSetupRunnable(TomCuaCaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.playScene.createMenuPanel(this.activity.boxTtRegion, this.activity.textTopSprite, this.activity.ttRegion, this.activity.button1Region, this.activity.bigFont, this.activity.titleFont, this.activity.rootLayout, this.activity, this.activity.messageBoxRegion, this.activity.btnShortRegion);
		this.activity.playScene.createMessageBox(this.activity.boxTtRegion, this.activity.textTopSprite, this.activity.button1Region, this.activity.ttDaiRegion, this.activity.messageBoxRegion, this.activity.titleFont, this.activity.rootLayout, this.activity, this.activity.backgroundRegion);
	}
}
