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
	protected MessageQueue commandHandler;
	protected MessageQueue dataHandler;

	public MessageReader(SocketConnection connection) {
		this.connection = connection;
		this.commandHandler = this.connection.getPushQueue();
		this.dataHandler = this.connection.getResponseQueue();
	}

	public final void setInput(InputStream _is) {
		this.input = _is;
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
						dataHandler.offer(msg);
				} else { // command
					// Keep-alive requests are answered here on the reader thread and never reach
					// the push queue.
					if( msg.getRequestId().equals("keep_alive_id") ) {
						connection.sendReply(msg);
					} else {
						commandHandler.offer(msg);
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
