package com.pelnomex.tcc.online;

import android.content.DialogInterface;

/**
 * Declining the leave warning only closes it.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
	final TomCuaCaActivity activity;

	DismissClickListener(TomCuaCaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
