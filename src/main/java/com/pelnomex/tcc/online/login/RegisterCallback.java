/*
 * Performs the password change once the user confirms: it copies the typed old password into the
 * Account, sends the new one through AccountClient.changePassword and maps the reply. "Success"
 * clears all three fields and reloads the host, "Wrong" shows wrongPassword, and any other string
 * shows operationFailed.
 */
package com.pelnomex.tcc.online.login;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.net.AccountClient;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util.Texts;

final class RegisterCallback implements Task  {
	final RegisterButton parent;
	private final Account session;
	private final MenuHost menuHost;
	RegisterCallback(RegisterButton parent, Account session, MenuHost menuHost){
		this.parent = parent;
		this.session = session;
		this.menuHost = menuHost;
	}
	@Override
	public void execute() {
		// Set before the request so the Account passed to changePassword carries the old password
		// just typed.
		this.session.setPassword(this.parent.parent.oldPassword.getText().toString());
		String result = AccountClient.changePassword(session, this.parent.parent.newPassword.getText().toString());
		if(result.equals("Success")) {
			this.menuHost.showText(Texts.passwordChanged);
			this.parent.parent.oldPassword.setText("");
			this.parent.parent.newPassword.setText("");
			this.parent.parent.confirmPassword.setText("");
			this.menuHost.reload();
			
		}else if(result.equals("Wrong"))
			this.menuHost.showText(Texts.wrongPassword);
		else
			this.menuHost.showText(Texts.operationFailed);
	}

}
