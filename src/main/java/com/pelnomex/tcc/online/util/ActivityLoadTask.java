/*
 * Builds the scene on the thread ProgressBaseActivity starts, sets it on the engine, then cancels
 * the progress dialog and flags loading as done.
 */
package com.pelnomex.tcc.online.util;

final class ActivityLoadTask implements Runnable {

	final ProgressBaseActivity activity;

	ActivityLoadTask(ProgressBaseActivity activity) {
		this.activity = activity;
	}
	
	 public final void run() {
		this.activity.t_();
		org.anddev.andengine.d.d.b scene = this.activity.q_();

		this.activity.engine.a(scene);

		this.activity.u_();
		this.activity.progressDialog.cancel();
		this.activity.loadingDone = true;
		
	}
}
