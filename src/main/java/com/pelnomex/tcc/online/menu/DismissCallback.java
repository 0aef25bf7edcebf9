/*
 * On confirm, hides the lobby scene and reopens the mail list with the value saved in
 * screenBeforeMail.
 */
package com.pelnomex.tcc.online.menu;

import com.game.ui.messenger.button.ConfirmListener;

final class DismissCallback implements ConfirmListener{
	final LobbyController owner;
	
	DismissCallback(final LobbyController owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onConfirm() {
		owner.scene.setVisible(false);
		owner.showMailList(owner.screenBeforeMail);
	}
}
