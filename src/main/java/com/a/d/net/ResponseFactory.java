/*
 * Supplies Message instances through a single no-argument create method.
 */
package com.a.d.net;

public interface ResponseFactory {
	public Message create();
}
