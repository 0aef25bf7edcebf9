/*
 * A Runnable that makes five fixed calls on one MessageItem. The pool passed in is not stored.
 */
package com.pelnomex.tcc.online.chatlog;

final class MessageRecycleTask implements Runnable {

	private final MessageItem message;

	MessageRecycleTask(MessagePool mp, final MessageItem message) {
		this.message = message;
	}

	public void run() {
		this.message.c_();
		this.message.E();
		this.message.D();
		this.message.a(false);
		this.message.B();
	}

}
