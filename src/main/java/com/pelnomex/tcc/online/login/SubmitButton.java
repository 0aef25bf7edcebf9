/*
 * Submit button for SendMailPanel that sends the panel's message text to its recipientId through
 * MailService. A press counts only when p().m() holds and the text is non-empty. The send then
 * runs as a Task, shown through the panel's menu when it has one or through the activity's loading
 * progress otherwise, and either path reports success or failure.
 */
package com.pelnomex.tcc.online.login;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.net.MailService;
import com.pelnomex.tcc.online.util.Texts;

import org.anddev.andengine.f.a.a_2;

final class SubmitButton extends NumberedButton {

	final SendMailPanel panel;
	
	SubmitButton(SendMailPanel panel, org.anddev.andengine.g.c.d.b scene, org.anddev.andengine.g.b.a font, String number) {
		super(0, 0, scene, font, number);
		this.panel = panel;
	}

	@Override
	public boolean onPressed(a_2 event) {
		boolean consumed = false;
		if (p().m()) {
			if (panel.messageField.getText().length() != 0) {
				consumed = true;
				// Any event is consumed once the text is non-empty, but only an e() of 1 sends.
				if (event.e() == 1) {
					if (panel.menu != null) {
						panel.menu.moveCamera(0, 0, 0);
						panel.menu.showTextAt(panel.r(), panel.h_(), Texts.sendingText, new Task() {
							public void execute() {
								// The text is read when the task runs, not at the press;
								// recipientId goes in through setTime.
								FriendMessage message = new FriendMessage();
								message.setTime(panel.recipientId);
								message.setMessage(panel.messageField.getText().toString());
								boolean sent = MailService.sendMessage(message);
								if (sent) {
									panel.menu.showText(Texts.sentPrefix + " " + panel.recipientId + Texts.sentSuffix);
									panel.menu.reload();
								} else {
									panel.menu.showText(Texts.sendFailed);
								}
							}
						});
					} else {
						panel.activity.getLoadingProgress().showAt(Texts.sendingText, new Task() {
							public void execute() {
								FriendMessage message = new FriendMessage();
								message.setTime(panel.recipientId);
								message.setMessage(panel.messageField.getText().toString());
								boolean sent = MailService.sendMessage(message);
								
								if (sent) {
									panel.activity.setStatus(Texts.sentPrefix + panel.recipientId
											+ Texts.sentSuffix);
									panel.activity.reset();
								} else {
									panel.activity.setStatus(Texts.sendFailed);
								}
							}
						}, panel.r(), panel.h_());
					}
				}
			}
		}
		return consumed;
	}
}
