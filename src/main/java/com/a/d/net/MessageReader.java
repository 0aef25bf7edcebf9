package com.a.d.net;

import java.io.InputStream;

import com.a.d.queue.MessageQueue;

/**
 * The thread which reads messages and hands them off to the queues for processing.
 *
 */
public final class MessageReader implements Runnable {
	/**
	 * setInput must be called before run starts, since every read uses this field.
	 */
	private InputStream input;
	private SocketConnection connection;
	protected MessageQueue pushQueue;
	protected MessageQueue responseQueue;

	public MessageReader(SocketConnection connection) {
		this.connection = connection;
		this.pushQueue = this.connection.getPushQueue();
		this.responseQueue = this.connection.getResponseQueue();
	}

	public final void setInput(InputStream input) {
		this.input = input;
	}

	@Override
	public final void run() {
		try {
			// One Message per pass. The loop ends when the connection reports disconnected or a
			// read throws.
			while( connection.isConnected() ) {
				Message msg = new Message(input);
				// Signal that a message was read
				connection.markMessageReceived();

				// A non-empty data id routes to the response queue; keep-alive data messages are
				// dropped after markMessageReceived.
				if( msg.getReplyId().length() > 0 ) { // data message
					if( !msg.getReplyId().equals("keep_alive_id") )
						responseQueue.offer(msg);
				} else { // command
					// Keep-alive requests are answered here on the reader thread and never reach
					// the push queue.
					if( msg.getRequestId().equals("keep_alive_id") ) {
						connection.sendReply(msg);
					} else {
						pushQueue.offer(msg);
					}
				}
			}
		} catch(Exception err) {
			err.printStackTrace();
		} finally {
			// The connection is closed on every exit, normal or by exception.
			connection.close();
		}
	}
}
