package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * Accepting the leave warning leaves the table.
 */
final class LeaveTableClickListener implements DialogInterface.OnClickListener {
	final TomCuaCaActivity activity;

	LeaveTableClickListener(TomCuaCaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.leaveTable();
	}
}
