/*
 * Hashes strings with SHA-256 and returns the result as a ByteCodec string, or null if anything
 * throws.
 */
package com.game.security;

import java.security.MessageDigest;

public final class Sha256Digest {

	private MessageDigest digest;

	Sha256Digest() {
		try {
			digest = MessageDigest.getInstance("SHA-256");
		} catch (Exception e) {
		}
	}

	public final String digestResult() {
		String result = null;
		try {
			byte[] dataDigested = digest.digest();
			result = ByteCodec.encode(dataDigested);
		} catch (Exception e) {}
		return result;
	}

	public final String digestString(String content) {
		String result = null;
		try {
			byte[] dataToDigest = content.getBytes("UTF8");
			digest.update(dataToDigest);
			// digest() also resets the MessageDigest, so each call hashes only its own content.
			byte[] dataDigested = digest.digest();
			result = ByteCodec.encode(dataDigested);
		} catch (Exception e) {}
		return result;
	}
}
