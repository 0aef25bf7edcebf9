/*
 * Serves as both the dialog's click listener and the Task that the click starts. A click hands
 * this object to the loading progress. Its later execute call reads the typed name, asks
 * ContactService to add it, clears the field and sets a status line.
 */
package com.pelnomex.tcc.online;

import android.content.DialogInterface;

import com.app.ui.progress.Alignment;
import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.util.Texts;

/**
 * Adds the name typed in dialog 5 as a friend, under a progress message, and reports the reply.
 */
final class NameSubmitClickListener implements DialogInterface.OnClickListener, Task {
	final TomCuaCaActivity activity;

	NameSubmitClickListener(TomCuaCaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.getLoadingProgress().showWithTask(Alignment.END, Texts.progressMessage, this);
	}

	@Override
	public final void execute() {
		String name = activity.friendNameInput.getText().toString();
		String result = ContactService.addContact(name, true);
		activity.friendNameInput.setText("");
		// Only the exact reply "Success" counts; any other returned string reports
		// Texts.requestFailed.
		if (result.equals("Success")) {
			activity.setStatus(Texts.addedPrefix + " " + name + Texts.addedSuffix);
			activity.playScene.showLoading();
		} else {
			activity.setStatus(Texts.requestFailed);
		}
	}
}
