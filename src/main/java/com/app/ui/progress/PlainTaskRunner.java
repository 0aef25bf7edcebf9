package com.app.ui.progress;

final class PlainTaskRunner implements Runnable {
    final LoadingProgress owner;
    private final Task task;

    PlainTaskRunner(LoadingProgress owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // The two calls below run only if execute returns normally.
        task.execute();
        owner.a(false);
        owner.progressView.reset();
    }
}
