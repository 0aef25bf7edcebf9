/*
 * Encrypts and decrypts strings with Blowfish, using the phrase's bytes directly as the key
 * instead of deriving one. Both ciphers are keyed once in the constructor. encrypt and decrypt
 * convert through UTF-8 and ByteCodec and return null whenever a step throws, including when
 * construction failed and the ciphers are still null.
 */
package com.game.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class BlowfishCrypter extends Crypter {

	Cipher encryptor;
	Cipher decryptor;

	BlowfishCrypter(String phrase) {
		try {
			encryptor = Cipher.getInstance("Blowfish");
			decryptor = Cipher.getInstance("Blowfish");
			// getBytes() uses the platform default charset, so for non-ASCII phrases the key bytes
			// depend on that charset.
			SecretKeySpec key = new SecretKeySpec(phrase.getBytes(), "Blowfish");
			encryptor.init(Cipher.ENCRYPT_MODE, key);
			decryptor.init(Cipher.DECRYPT_MODE, key);
		} catch (NoSuchPaddingException | NoSuchAlgorithmException
				| InvalidKeyException e) {
		}
	}

	@Override
	public final String encrypt(String input) {
		String result = null;
		try {
			byte[] inputBytes = input.getBytes("UTF8");
			byte[] outputBytes = encryptor.doFinal(inputBytes);
			result = ByteCodec.encode(outputBytes);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public final String decrypt(String input) {
		String result = null;
		try {
			byte[] inputBytes = ByteCodec.decode(input);
			byte[] outputBytes = decryptor.doFinal(inputBytes);
			result = new String(outputBytes, "UTF8");
		} catch (Exception e) {
		}
		return result;
	}
}
