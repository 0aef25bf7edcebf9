/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters.
 */
package com.pelnomex.tcc.online.util2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
	public static String md5(String in){
		MessageDigest digest;
		try {
			digest = java.security.MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so the digest of non-ASCII input
			// depends on that setting.
			digest.update(in.getBytes());
			byte[] messageDigest = digest.digest();
			//now we need hex this stuff because, represent hash in tring
			BigInteger number = new BigInteger(1, messageDigest);
			String md5 = number.toString(16);
			// BigInteger drops leading zeros, so a digest that starts with zero bits is padded
			// back to 32 digits.
			while(md5.length() < 32){
				md5 = "0" + md5;
			}
			return  md5 ;
			
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e) ;
		}
	}
}
