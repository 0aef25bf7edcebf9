/*
 * Encrypts and decrypts strings with a password-based AES key. The constructor derives the key
 * from the phrase, creates one cipher for each direction and keys both through init, which
 * SecureStore calls again to switch keys. encrypt turns UTF-8 bytes into cipher bytes and then
 * into a string through ByteCodec, and decrypt runs the same path backwards. Both return null if
 * any step throws.
 */
package com.game.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class AesCrypter extends Crypter {

	/**
	 * After init this cipher stays in encrypt mode; each doFinal finishes one whole message and
	 * leaves the cipher ready for the next.
	 */
	Cipher encryptor;
	Cipher decryptor;

	AesCrypter(String phrase) {
		try {
			SecretKey key = deriveKey(phrase);
			encryptor = Cipher.getInstance(key.getAlgorithm());
			decryptor = Cipher.getInstance(key.getAlgorithm());
			this.init(key);
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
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
	public final void init(SecretKey key) {
		try {
			encryptor.init(Cipher.ENCRYPT_MODE, key);
			decryptor.init(Cipher.DECRYPT_MODE, key);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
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

	@Override
	protected final SecretKey deriveKey(String phrase) {
		// The phrase is stretched with a fixed salt, 2000 iterations and a 256-bit key length, so
		// the same phrase always yields the same key.
		PBEKeySpec keySpec = new PBEKeySpec(phrase.toCharArray(),
				"SALT_PLACEHOLDER"
						.getBytes(), 2000, 256);
		SecretKey key = null;
		try {
			key = SecretKeyFactory.getInstance(
					"PBEWITHSHA256AND256BITAES-CBC-BC").generateSecret(keySpec);
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return key;
	}

}
