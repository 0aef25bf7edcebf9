package com.app.ui.progress;

/**
 * execute runs on a worker thread that LoadingProgress starts, not on the caller's thread.
 */
public interface Task {
    /**
     * Do the work
     */
    public void execute();

}
