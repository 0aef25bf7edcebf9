package com.a.d.net;

import com.a.d.queue.MessageException;
import com.a.d.queue.MessageQueue;

/**
 * Takes messages from the push queue, answers them, and counts keep-alives on each timeout with no
 * message.
 */
public final class MessageDispatcher implements Runnable {

	private Thread thread;
	private RequestHandler requestHandler;
	private SocketConnection connection = null;
	private int timeout = 30; // how long to wait for a message before checking to send keep alive
	private boolean keepAlivePending = false;
	private boolean keepAliveAcked = false;
	private int missedKeepAlives = 0;

	private MessageQueue	queue;

	public MessageDispatcher(SocketConnection conn) {
		this.connection = conn;
		this.queue = conn.getPushQueue();
	}

	public final void start() {
		// A second start() stops the earlier thread before starting a new one.
		if( thread != null ) {
			thread.stop();
		}

		thread = new Thread(this);
		thread.start();
	}

	public final void setRequestHandler(RequestHandler _handler) {
		this.requestHandler = _handler;
	}

	/** Set the timeout to 20 rather than 30 */
	public final void useShortTimeout() {
		this.timeout = 20;
	}

	/** Resets the keep alive state after a message has arrived */
	public final void markKeepAliveReceived() {
		keepAlivePending = false;
		missedKeepAlives = 0;
		keepAliveAcked = true;
	}

	@Override
	public final void run() {
		// After a message, quiet timeouts go: the 1st only arms pending, the 2nd to 4th send
		// keep-alives (missed 1 to 3), and the 5th closes. Before any message, the 1st already
		// sends, so the 4th closes.
		while( connection != null && connection.isConnected() ) {
			Message keep_alive = null;
			Message response = null;
			// null means the wait ran out. Any message taken resets the keep-alive state.
			Message msg = (Message)queue.take(timeout);
			try {
			if( msg != null ) { // we've got a message to process
				markKeepAliveReceived();

				// keep_alive_cmd gets no handler response. It is answered after the finally with
				// an empty Message carrying its request id.
				if( msg.getFunction().equals("keep_alive_cmd") ) {
					keep_alive = new Message();
				} else {
					if( requestHandler != null )
						response = requestHandler.handle(msg);
					else
						response = DefaultRequestHandler.handle(msg);
				}
			} else { // Send a keep alive or close the connection
				if( keepAlivePending ) {
					// don't close the connection while a write is in progress
					if( !connection.isWriting() ) {
						if( missedKeepAlives >= 3 && !keepAliveAcked ) {
							System.out.println("Socket closed by keep_alive");
							connection.close();
						} else {
							// didn't receive a keep alive reply
							missedKeepAlives++;
							connection.sendKeepAlive();
						}
					}
				} else {
					// acked is cleared here and set again only by markKeepAliveReceived, so a
					// message must arrive before the next timeout to avoid a miss.
					keepAlivePending = true;
					if( !keepAliveAcked ) {
						connection.sendKeepAlive();
						missedKeepAlives++;
					} else {
						missedKeepAlives = 0;
					}
					keepAliveAcked = false;
				}
			}
			} catch(Exception e) {
				// Any failure while handling becomes an error response, which the finally sends
				// like a normal one. Other exceptions are wrapped with their message and this
				// method's name.
				response = new Message();

				if (e instanceof MessageException)
					response.setError((MessageException)e);
				else
					response.setError(new MessageException(e.getMessage(), "SocketServer.run", ""));
				e.printStackTrace();
			} finally {
				try {
					// Only messages with a request id get a reply; others are handled and left
					// unanswered.
					if( msg != null && msg.getRequestId().length() > 0 ) {
						if( connection != null && response != null ) {
							response.setReplyId(msg.getRequestId());
							connection.sendMessage(response);
						}
					}
				} catch(Exception err) {
					err.printStackTrace();
				}
			}
			// This sits outside the finally, so a failure here is logged and the loop continues.
			try {
				if( msg != null && msg.getRequestId().length() > 0 ) {
					if( connection != null && keep_alive != null ) {
						keep_alive.setReplyId(msg.getRequestId());
						connection.sendMessage(keep_alive);
					}
				}
			} catch(Exception err) {
				err.printStackTrace();
			}
		}
	}
}
