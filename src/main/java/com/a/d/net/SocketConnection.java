/*
 * Sends messages over a socket and, for requests, waits for the matching reply. The constructor
 * gives the socket's input stream to a MessageReader. connect starts that reader on its own thread
 * and starts a MessageDispatcher; both are built with this connection. sendRequest writes under
 * requestLock, then polls responseQueue until a reply whose reply id equals the request id arrives
 * or the time runs out. Every write goes through the synchronized writeMessage, whose writing flag
 * sendKeepAlive checks.
 */
package com.a.d.net;

import com.a.d.queue.MessageException;
import com.a.d.queue.MessageQueue;
import com.a.d.queue.Strings;

import java.io.IOException;
import java.net.Socket;

public class SocketConnection
{
  protected Socket socket;

  protected Thread receiverThread;
  /**
   * Built with the byte constructor, so MessageQueue caps it at 1024 items; responseQueue has no
   * cap.
   */
  protected MessageQueue pushQueue = new MessageQueue((byte) 0);
  protected MessageQueue responseQueue = new MessageQueue();
  protected String sessionId;
  private MessageDispatcher dispatcher = new MessageDispatcher(this);
  private MessageReader reader = new MessageReader(this);

  private int timeoutSeconds = 60;
private String keyPrefix;
private boolean closed = false;
private boolean writing = false;
private final Object requestLock = new Object();

public SocketConnection(Socket socket) throws IOException
{
	this.socket = socket;
	this.reader.setInput(this.socket.getInputStream());
}

private Message waitForResponse(Message message, int timeoutSecods)
  {
   try {
    String msgId = message.getRequestId();
    writeMessage(message);

    // An empty request id means no reply is awaited: the message is written and null comes back at
    // once.
    if (closed || msgId.length() == 0) 
    return null;

    long startTime = System.currentTimeMillis();
    long timeoutMillis = timeoutSecods * 1000;
    
    Message response = pollResponse(msgId, timeoutSecods);
    // The loop only runs after a first full wait came back empty. A reply meant for another
    // request also counts as nothing received.
    while (response == null && System.currentTimeMillis() < startTime + timeoutMillis) {
      // A disconnect seen between polls returns null, while one found after the loop throws
      // IMDE-S001.
      if (!(isConnected())) return null;
      // Whole seconds left, for example 2500 ms gives 2. Under one second, the loop stops
      // polling.
      int secondsLeft = (int)(startTime + timeoutMillis - System.currentTimeMillis()) / 1000;
      if (secondsLeft >= 1)
        response = pollResponse(msgId, secondsLeft);
      else
        break;
    }    
    if (response != null) {
      MessageException err = response.getError();
      if (err != null)
        throw err;

      return response;
    }
    // Still connected here means the time ran out (IMDE-S002); otherwise the socket closed while
    // waiting.
    if (isConnected())      
        throw new MessageException("IMDE-S002", "Quá thời gian time out: " + timeoutSecods + " giây");
      throw new MessageException("IMDE-S001", "Send fail. Socket closed!");
   } catch (Throwable thrown) {
     // Every failure, the IMDE errors and a reply's own error included, leaves as thrown.
     throw sneakyThrow(thrown);
   }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private Message pollResponse(String msgId, int timeoutSecods) {
    // Waits up to timeoutSecods whole seconds; take gives null on timeout or once the queue is
    // closed.
    Message response = (Message)this.responseQueue.take(timeoutSecods);
    
if (response != null) {
      if (response.getReplyId().equals(msgId)) {
        return response;
      }
// A reply for another request is printed and dropped, not put back, so no later poll sees it.
System.out.println(new StringBuilder().append("Received response that unknow: ").append(response.getReplyId()).toString());
    }
    
return null;
  }
  
 /**
  * Locks on this, as sendMessage does, so writes through here never overlap; finally clears
  * writing even when writeTo throws.
  */
 private synchronized void writeMessage(Message message) throws MessageException, IOException {
    if (isConnected()) {
      this.writing = true;
try {
        message.writeTo(this.socket.getOutputStream());
      } finally {
        this.writing = false;
      }      
    }
    else throw new MessageException("IMDE-S001", "Send fail. Socket closed!");
  }

/**
 * This holds the request lock until the reply arrives or the wait times out. Only one request is in
 * flight at a time; other writes, such as the reader's keep-alive replies, go out meanwhile.
 */
public final Message sendRequest(String cmd, String data, Message msg)
  {
  synchronized (this.requestLock) {
if (msg == null) {
      msg = new Message();
    }
    msg.setFunction(data);
    // A cmd without a dot gets keyPrefix in front; with keyPrefix null, valueOrDefault gives ""
    // and cmd stays as is. A cmd such as "a.b" is used unchanged.
    if (cmd.indexOf(".") < 0) {
      msg.setCommand(Strings.valueOrDefault(this.keyPrefix, "") + cmd);
    }
else {
      msg.setCommand(cmd);
    }
return waitForResponse(msg, this.timeoutSeconds);
  }
  }

public final void useShortTimeout()
  {
    this.dispatcher.useShortTimeout();
  }
  
  public final synchronized void sendMessage(Message msg) throws MessageException, IOException
  {
    writeMessage(msg);
  }

  public final void addListener(RequestHandler requestHandler)
  {
    this.dispatcher.setRequestHandler(requestHandler);
  }

  public final void setSessionId(String sessionId)
  {
    this.sessionId = sessionId;
  }

  public final void sendReply(Message source) throws MessageException, IOException
  {
    Message msg = new Message();
    // The reply carries only the source's request id, as its reply id.
    msg.setReplyId(source.getRequestId());
    writeMessage(msg);
  }

  public final void markMessageReceived() {
    this.dispatcher.markKeepAliveReceived();
  }
  
  public final void connect() {
    if (this.receiverThread != null) {
      // A second call leaves the running reader and dispatcher as they are: one reader per
      // connection.
      return;
    }
this.receiverThread = new Thread(this.reader);
    this.receiverThread.start();
    this.dispatcher.start();
  }

  public final MessageQueue getPushQueue() {
    return this.pushQueue;
  }

  public final MessageQueue getResponseQueue() {
    return this.responseQueue;
  }

  public final String getSessionId() {
    return this.sessionId;
  }

  public final boolean isConnected() {
    return (this.socket != null) && (!(this.socket.isClosed()));
  }

  public void close() {
    if (this.socket != null) {
      Socket socket = this.socket;
// Cleared before closing so isConnected turns false at once; errors from close are ignored.
this.socket = null;
      try {
        socket.close(); } catch (Exception localException) {        
      }
    }
    // A blocked take then returns null at its next one-second check instead of waiting out its
    // timeout.
    this.pushQueue.close();
this.responseQueue.close();
  }

  public final boolean isWriting() {
    return this.writing;
  }

  public final void sendKeepAlive() throws MessageException, IOException  {
    // Read without the lock: while another write runs, the keep-alive is skipped, not delayed.
    if (!(this.writing)){
      Message msg = new Message();
      msg.setTimestamp("keep_alive_id");
      msg.setFunction("keep_alive_cmd");
      writeMessage(msg);
    }
  }
}
