/*
 * Runs a Task and, even if it throws any Exception, calls owner.a(false) and resets the
 * ProgressView, so isShowing reports false afterwards.
 */
package com.app.ui.progress;

import android.util.Log;

final class TaskRunner implements Runnable {
    final LoadingProgress owner;
    private final Task task;

    TaskRunner(LoadingProgress owner, Task _func) {
        this.owner = owner;
        this.task = _func;
    }

    @Override
    public final void run() {
        try {
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Err Andengine", "UIProgress.java function showProgress");
        }
        owner.a(false);
        owner.progressView.reset();
    }
}
