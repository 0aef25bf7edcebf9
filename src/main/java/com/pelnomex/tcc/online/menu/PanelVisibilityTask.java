/*
 * Shows or hides the input fields of one lobby panel, chosen by name: Login, SignIn, TopUp, Mail,
 * ChangePass or SendMail. Fields become VISIBLE only when visible is true and that panel is itself
 * visible; in every other case they become GONE. ShowPanelCallback creates it and passes it to the
 * activity's runCallback.
 */
package com.pelnomex.tcc.online.menu;

import android.view.View;

import com.pelnomex.tcc.online.ActionCallback;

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
		// Names match case-sensitively, and any unlisted name falls through to the final else. For
		// example, "sendmail" or "Other" hides messagePanel's fields. A null panelName throws
		// NullPointerException on this first equals call.
		if (panelName.equals("Login") && visible && owner.owner.loginPanel.isVisible())
			owner.owner.loginPanel.setFieldsVisible(View.VISIBLE);
		else if (panelName.equals("Login"))
			owner.owner.loginPanel.setFieldsVisible(View.GONE);
		
		else if (panelName.equals("SignIn") && visible && owner.owner.userPanel.isVisible())
			owner.owner.userPanel.setFormVisibility(View.VISIBLE);
		else if (panelName.equals("SignIn"))
			owner.owner.userPanel.setFormVisibility(View.GONE);
		
		else if (panelName.equals("TopUp") && visible && owner.owner.tablePanel.isVisible())
			owner.owner.tablePanel.setControlsVisibility(View.VISIBLE);
		else if (panelName.equals("TopUp"))
			owner.owner.tablePanel.setControlsVisibility(View.GONE);
		
		else if (panelName.equals("Mail") && visible && owner.owner.friendListPanel.isVisible())
			owner.owner.friendListPanel.setFieldsVisibility(View.VISIBLE);
		else if (panelName.equals("Mail"))
			owner.owner.friendListPanel.setFieldsVisibility(View.GONE);
		
		else if (panelName.equals("ChangePass") && visible && owner.owner.enemyListPanel.isVisible())
			owner.owner.enemyListPanel.setInputsVisibility(View.VISIBLE);
		else if (panelName.equals("ChangePass"))
			owner.owner.enemyListPanel.setInputsVisibility(View.GONE);
		
		else if (panelName.equals("SendMail") && visible && owner.owner.messagePanel.isVisible())
			owner.owner.messagePanel.setFieldsVisibility(View.VISIBLE);
		else
			owner.owner.messagePanel.setFieldsVisibility(View.GONE);
	}
}
