package com.pelnomex.tcc.online;

/**
 * Work handed to a host to run later (on the UI thread, or when an activity result arrives).
 */
public interface ActionCallback {
	public void execute();
}
