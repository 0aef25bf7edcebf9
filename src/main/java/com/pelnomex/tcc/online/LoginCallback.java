/*
 * Progress task that builds a login request through the activity's logic and stores it as
 * menuState. It then stores the client returned by AccountClient.login in ServerConnection.
 */
package com.pelnomex.tcc.online;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.AccountClient;

final class LoginCallback implements Task {
	final MainMenuActivity activity;

	LoginCallback(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void execute() {
		this.activity.menuState = this.activity.logic
				.buildLoginRequest();

		ServerConnection.currentClient = AccountClient.login(activity.menuState,
				activity);

		// If it connected
		if (ServerConnection.currentClient != null) {

			// If onLoginSuccess throws, the error is printed, connecting keeps its old value and
			// currentClient stays set.
			try {
				this.activity.logic.onLoginSuccess(this.activity.menuState);
				ServerConnection.connecting = false;
			} catch (Exception ex) {
				ex.printStackTrace();
				System.out.println("Lỗi : " + ex.getMessage());
			}
		}
	}

}
