package com.a.d.net;

/**
 * Handles pushes while no RequestHandler is set: they are dropped and get no reply.
 */
public final class DefaultRequestHandler {
	public static Message handle(Message msg) {
		return null;
	}
}
