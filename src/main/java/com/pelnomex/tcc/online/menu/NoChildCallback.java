/*
 * Callback that, when executed, fetches the err_noChild_vn string resource through the activity's
 * getString2 and passes it to showProgress.
 */
package com.pelnomex.tcc.online.menu;

import com.pelnomex.tcc.online.ActionCallback;
import com.pelnomex.tcc.online.R;

final class NoChildCallback implements ActionCallback {

	final LobbyController owner;

	NoChildCallback(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void execute() {
		this.owner.activity.showProgress(owner.activity.getString2(R.string.err_noChild_vn));
	}

}
