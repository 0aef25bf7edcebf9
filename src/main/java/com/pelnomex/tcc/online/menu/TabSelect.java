/*
 * Callback run for a tab press that sets either the top-up controls or the mail dialog's fields to
 * 0 or 8.
 */
package com.pelnomex.tcc.online.menu;

import com.pelnomex.tcc.online.ActionCallback;

final class TabSelect implements ActionCallback {

	final PressHandler owner;

	private final String tab;

	private final boolean flag;

	TabSelect(PressHandler handler, String tabName, boolean enabled) {
		super();
		this.owner = handler;
		this.tab = tabName;
		this.flag = enabled;
	}

	@Override
	public final void execute() {
		// TopUp passes 0 only when flag is set and m() is true, and 8 otherwise. Any tab other
		// than TopUp or SendMail reaches the last branch and sets the dialog's fields to 8.
		if(tab.equals("TopUp") && flag && owner.owner.topUp.m()){
			owner.owner.topUp.setControlsVisibility(0);
		}else if(tab.equals("TopUp")){
			owner.owner.topUp.setControlsVisibility(8);
		}else if(tab.equals("SendMail") && flag && owner.owner.dialog.m()){
			owner.owner.dialog.setFieldsVisibility(0);
		}else{
			owner.owner.dialog.setFieldsVisibility(8);
		}

	}

}
