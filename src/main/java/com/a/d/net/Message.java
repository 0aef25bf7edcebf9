package com.a.d.net;

import com.a.d.queue.MessageException;
import com.a.d.queue.StreamReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * One message of the protocol. On the wire a frame is a 4-byte big-endian length followed by that
 * many bytes: the request id, reply id, function name and command name (each writeUTF), an error
 * flag (then code, message and detail), the parameter count, and each parameter as its key followed
 * by a value: 'S' and a string, or 'V', an element count and the elements. Values that are neither a
 * String nor a Vector are sent as their string form, so they come back as Strings.
 */
public final class Message {
	private String requestId = "";
	private String replyId = "";
	/** The function name: set by setFunction, read back by getFunction. */
	private String function = "";
	private String command = "";
	private MessageException error;
	private Map params = new HashMap();

	public Message() {
	}

	/** Reads exactly one frame; blocks until it has arrived. */
	public Message(InputStream in) throws IOException {
		int length = new DataInputStream(in).readInt();
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(StreamReader.readFully(in, length)));
		requestId = data.readUTF();
		replyId = data.readUTF();
		function = data.readUTF();
		command = data.readUTF();
		if (data.readBoolean())
			error = new MessageException(data.readUTF(), data.readUTF(), data.readUTF());
		for (int count = data.readInt(); count > 0; count--) {
			String key = data.readUTF();
			params.put(key, readValue(data));
		}
	}

	private static Object readValue(DataInputStream data) throws IOException {
		if (data.readByte() == 'S')
			return data.readUTF();
		Vector list = new Vector();
		for (int count = data.readInt(); count > 0; count--)
			list.add(readValue(data));
		return list;
	}

	private static void writeValue(DataOutputStream data, Object value) throws IOException {
		if (value instanceof Vector) {
			Vector list = (Vector) value;
			data.writeByte('V');
			data.writeInt(list.size());
			for (int i = 0; i < list.size(); i++)
				writeValue(data, list.get(i));
		} else {
			data.writeByte('S');
			data.writeUTF(String.valueOf(value));
		}
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	/** Writes the frame with a single write call. */
	public final void writeTo(OutputStream out) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(body);
		data.writeUTF(requestId);
		data.writeUTF(replyId);
		data.writeUTF(function);
		data.writeUTF(command);
		data.writeBoolean(error != null);
		if (error != null) {
			data.writeUTF(text(error.getCode()));
			data.writeUTF(text(error.getErrorMessage()));
			data.writeUTF(text(error.getDetail()));
		}
		data.writeInt(params.size());
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			data.writeUTF((String) entry.getKey());
			writeValue(data, entry.getValue());
		}
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		new DataOutputStream(frame).writeInt(body.size());
		body.writeTo(frame);
		out.write(frame.toByteArray());
	}

	/** The request id; a request that sets none is sent without waiting for a reply. */
	public final void setTimestamp(String id) {
		this.requestId = id;
	}

	public final String getRequestId() {
		return requestId;
	}

	public final void setReplyId(String id) {
		this.replyId = id;
	}

	public final String getReplyId() {
		return replyId;
	}

	public final void setFunction(String function) {
		this.function = function;
	}

	public final String getFunction() {
		return function;
	}

	public final void setCommand(String command) {
		this.command = command;
	}

	public final void setError(MessageException error) {
		this.error = error;
	}

	public final MessageException getError() {
		return error;
	}

	public final void put(String key, Object value) {
		params.put(key, value);
	}

	/** The string value of key, or null when it is absent or not a string. */
	public final String getString(String key) {
		Object value = params.get(key);
		return value instanceof String ? (String) value : null;
	}

	public final Vector getVector(String key) {
		return (Vector) params.get(key);
	}
}
