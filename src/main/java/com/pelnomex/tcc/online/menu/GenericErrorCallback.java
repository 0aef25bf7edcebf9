/*
 * Callback that, when executed, passes the shared generic error text from Texts to the lobby
 * activity's showProgress.
 */
package com.pelnomex.tcc.online.menu;

import com.pelnomex.tcc.online.ActionCallback;
import com.pelnomex.tcc.online.util.Texts;

final class GenericErrorCallback implements ActionCallback {

	final LobbyController owner;

	GenericErrorCallback(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void execute() {
		this.owner.activity.showProgress(Texts.genericError);
	}

}
