package com.pelnomex.tcc.online;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.AccountClient;
import com.pelnomex.tcc.online.session.Account;

/**
 * Sends the sign-up form on its own connection. On success the login panel comes back with the
 * new account filled in (on the UI thread, since it fills EditTexts).
 */
final class SignUpTask implements Task, Runnable {
	final MainMenuActivity activity;
	private Account session;

	SignUpTask(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void execute() {
		session = activity.logic.buildFriendRequest();
		if (AccountClient.register(session, activity)) {
			activity.runOnUiThread(this);
		}
	}

	@Override
	public final void run() {
		activity.logic.onLoginResult(session);
	}
}
