/*
 * Base type for the string crypters: its methods return null or do nothing and are meant to be
 * overridden, while every subclass shares randomToken.
 */
package com.game.security;

import java.math.BigInteger;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

public class Crypter {

	static final byte[] HEX_CHARS = { (byte) 0x30, (byte) 0x31, (byte) 0x32,
			(byte) 0x33, (byte) 0x34, (byte) 0x35, (byte) 0x36, (byte) 0x37,
			(byte) 0x38, (byte) 0x39, (byte) 0x61, (byte) 0x62, (byte) 0x63,
			(byte) 0x64, (byte) 0x65, (byte) 0x66 };
	
	private SecureRandom random = new SecureRandom();
	
	public final String randomToken(){
		// 130 random bits printed in base 32 give at most 26 characters, because each base-32
		// digit holds 5 bits.
		return new BigInteger(130, random).toString(32);
	}

	protected SecretKey deriveKey(String phrase){
		return null;
	}

	public String encrypt(String input) {
		return null;
	}

	public String decrypt(String input){
		return null;
	}

	public void init(SecretKey key) {

	}
}
