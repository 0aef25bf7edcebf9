package com.a.d.net;

public interface RequestHandler {

	/**
	 * MessageDispatcher sends a non-null result back only when msg carries a request id.
	 */
	public Message handle(Message msg);
}
