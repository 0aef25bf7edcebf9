package com.pelnomex.tcc.online;

import android.widget.Toast;

/**
 * Shows the table's status text as a short toast on the UI thread.
 */
final class ShortToastRunnable implements Runnable {
	private final TomCuaCaActivity activity;
	private final String text;

	ShortToastRunnable(TomCuaCaActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.text, Toast.LENGTH_SHORT).show();
	}
}
