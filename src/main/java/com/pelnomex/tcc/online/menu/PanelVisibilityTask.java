package com.pelnomex.tcc.online.menu;

import android.view.View;

import com.pelnomex.tcc.online.ActionCallback;

/**
 * Maps panel names to panels: Login is loginPanel, SignIn is userPanel, TopUp is topUpPanel, Mail
 * is mailPanel, ChangePass is changePasswordPanel and SendMail is sendMailPanel.
 */
final class PanelVisibilityTask implements ActionCallback {
	final ShowPanelCallback owner;
	private final String panelName;
	private final boolean visible;
	
	PanelVisibilityTask(final ShowPanelCallback owner, final String name, final boolean visible) {
		this.owner = owner;
		panelName = name;
		this.visible = visible;
	}
	
	@Override
	public final void execute() {
		// A panel is set VISIBLE only when visible is true and it is already visible. Any name not
		// listed reaches the last branch and hides sendMailPanel.
		if (panelName.equals("Login") && visible && owner.owner.loginPanel.isVisible())
			owner.owner.loginPanel.setFieldsVisible(View.VISIBLE);
		else if (panelName.equals("Login"))
			owner.owner.loginPanel.setFieldsVisible(View.GONE);
		
		else if (panelName.equals("SignIn") && visible && owner.owner.userPanel.isVisible())
			owner.owner.userPanel.setFormVisibility(View.VISIBLE);
		else if (panelName.equals("SignIn"))
			owner.owner.userPanel.setFormVisibility(View.GONE);
		
		else if (panelName.equals("TopUp") && visible && owner.owner.topUpPanel.isVisible())
			owner.owner.topUpPanel.setControlsVisibility(View.VISIBLE);
		else if (panelName.equals("TopUp"))
			owner.owner.topUpPanel.setControlsVisibility(View.GONE);
		
		else if (panelName.equals("Mail") && visible && owner.owner.mailPanel.isVisible())
			owner.owner.mailPanel.setFieldsVisibility(View.VISIBLE);
		else if (panelName.equals("Mail"))
			owner.owner.mailPanel.setFieldsVisibility(View.GONE);
		
		else if (panelName.equals("ChangePass") && visible && owner.owner.changePasswordPanel.isVisible())
			owner.owner.changePasswordPanel.setInputsVisibility(View.VISIBLE);
		else if (panelName.equals("ChangePass"))
			owner.owner.changePasswordPanel.setInputsVisibility(View.GONE);
		
		else if (panelName.equals("SendMail") && visible && owner.owner.sendMailPanel.isVisible())
			owner.owner.sendMailPanel.setFieldsVisibility(View.VISIBLE);
		else
			owner.owner.sendMailPanel.setFieldsVisibility(View.GONE);
	}
}
