package com.pelnomex.tcc.online.login;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.net.MailService;
import com.pelnomex.tcc.online.util.Texts;

import org.anddev.andengine.f.a.a_2;

final class SubmitButton extends NumberedButton {

	final Dialog2 panel;
	
	SubmitButton(Dialog2 panel, org.anddev.andengine.g.c.d.b scene, org.anddev.andengine.g.b.a font, String number) {
		super(0, 0, scene, font, number);
		this.panel = panel;
	}

	/**
	 * Acts only when p().m() holds and the input is non-empty; an empty input leaves the event
	 * unconsumed.
	 */
	@Override
	public boolean onPressed(a_2 event) {
		boolean consumed = false;
		if (p().m()) {
			if (panel.input.getText().length() != 0) {
				consumed = true;
				// From here every event is consumed, but a message is sent only when e() is 1.
				if (event.e() == 1) {
					if (panel.dialog != null) {
						panel.dialog.a(0, 0, 0);
						// Time and text are read when the task runs, not at press time.
						panel.dialog.a(panel.r(), panel.h_(), Texts.loadingText, new Task() {
							public void execute() {
								FriendMessage message = new FriendMessage();
								message.setTime(panel.time);
								message.setMessage(panel.input.getText().toString());
								boolean sent = MailService.sendMessage(message);
								if (sent) {
									panel.dialog.a(Texts.sentPrefix + " " + panel.time + Texts.sentSuffix);
									panel.dialog.l();
								} else {
									panel.dialog.a(Texts.sendFailed);
								}
							}
						});
					} else {
						// Without a dialog, the host shows the progress and the result instead.
						panel.host.g().a(Texts.loadingText, new Task() {
							public void execute() {
								FriendMessage message = new FriendMessage();
								message.setTime(panel.time);
								message.setMessage(panel.input.getText().toString());
								boolean sent = MailService.sendMessage(message);
								
								if (sent) {
									panel.host.b(Texts.sentPrefix + panel.time
											+ Texts.sentSuffix);
									panel.host.h();
								} else {
									panel.host.b(Texts.sendFailed);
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
