/*
 * Encrypts and decrypts strings with password-based DES. PBEWithMD5AndDES turns the phrase into a
 * key, and init then passes the same salt and iteration count to the ciphers as parameters. The
 * constructor derives the key, creates one cipher per direction from the key's algorithm name and
 * calls init, and later init calls rekey both ciphers. encrypt and decrypt convert through UTF-8
 * and ByteCodec, print any exception and return null in that case.
 */
package com.game.security;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class DesCrypter extends Crypter {

	// Placeholder salt; PBEWithMD5AndDES needs 8 bytes
	byte[] salt = { 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Both deriveKey and the PBEParameterSpec in init use this count, so changing it changes every
	 * key and makes earlier ciphertext undecryptable.
	 */
	int iterations = 19;

	Cipher encryptor;
	Cipher decryptor;

	DesCrypter(String phrase) {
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
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final void init(SecretKey key) {
		try {
			// The salt and iteration count here must match those used in deriveKey, or text
			// encrypted by another instance keyed from the same phrase will not decrypt.
			PBEParameterSpec parameter = new PBEParameterSpec(salt, iterations);
			encryptor.init(Cipher.ENCRYPT_MODE, key, parameter);
			decryptor.init(Cipher.DECRYPT_MODE, key, parameter);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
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
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected final SecretKey deriveKey(String phrase) {
		PBEKeySpec keySpec = new PBEKeySpec(phrase.toCharArray(), salt,
				iterations);
		SecretKey key = null;
		try {
			key = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
					.generateSecret(keySpec);
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
		}
		return key;
	}

}
