package com.a.d.queue;

/**
 * An error of the protocol: a code (also the key of the error dictionary), a message and a detail.
 */
public final class MessageException extends Exception {
	private String code;
	private String detail;

	public MessageException(String code) {
		this(code, null, null);
	}

	public MessageException(String code, String message) {
		this(code, message, null);
	}

	public MessageException(String code, String message, String detail) {
		super(message);
		this.code = code;
		this.detail = detail;
	}

	public final String getCode() {
		return code;
	}

	public final String getErrorKey() {
		return code;
	}

	public final String getErrorMessage() {
		return getMessage();
	}

	public final String getDetail() {
		return detail;
	}

	/** The message that tells the player why, or the code where there is none. */
	@Override
	public final String toString() {
		return getMessage() != null ? getMessage() : code;
	}
}
