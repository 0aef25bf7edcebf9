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
        // A failing task is printed, so the two calls below still hide the overlay.
        try {
            task.execute();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        owner.a(false);
        owner.progressView.reset();
    }
}
