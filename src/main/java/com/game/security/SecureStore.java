/*
 * Stores each string value encrypted under its own random phrase and reads it back with a SHA-256
 * check, keeping copies in a properties file on external storage and in SharedPreferences.
 * putSecureValue makes a phrase and encrypts it with the secondary crypter, which is keyed from
 * deviceId. It encrypts the padded value with the primary crypter rekeyed from that phrase, then
 * writes the phrase, the ciphertext and the digest to both stores. getSecureValue reloads the
 * file, tries it first, and falls back to SharedPreferences when the file or any of its three
 * entries is missing.
 */
package com.game.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public final class SecureStore {

	private Properties props;
	private File file;

	private String folderName = null;

	private Sha256Digest digest;

	private final String keyHeadA = "MIIBIjANBgkqhki";
	private final String keyHeadB = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8";
	private final String keyHeadC = "PUBLIC_KEY_PART_PLACEHOLDER";
	private final String keyFull = "PUBLIC_KEY_PLACEHOLDER";
	private final String keyExtended = "PUBLIC_KEY_EXTENDED_PLACEHOLDER";
	private final String keyTail = "PUBLIC_KEY_TAIL_PLACEHOLDER";

	private String saltHead = "MIIBIjANBgkqhki";
	private String saltTail = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8";
	
	private final String dateFormat = "dd-MM-yyyy HH24:mi:ss";
	
	private int algorithmMode;
	private Crypter primaryCrypter;
	/**
	 * This crypter stays keyed by deviceId and only wraps phrases; it must be separate from the
	 * primary one, which each get and put rekeys with a per-value phrase.
	 */
	private Crypter secondaryCrypter;
	
	private Context context;
	private String storeName;


	public SecureStore(Context context, String projection, String name) {
		this.context = context;
		this.storeName = name;
		algorithmMode = 1;
		folderName = projection;
		// Both crypters are keyed from this device-derived string; the switch always takes case 1
		// because algorithmMode was set to 1 just above.
		String key = deviceId();
		switch (algorithmMode) {
		case 1:
			primaryCrypter = new DesCrypter(key);
			secondaryCrypter = new DesCrypter(key);
			break;
		case 2:
			primaryCrypter = new AesCrypter(key);
			secondaryCrypter = new AesCrypter(key);
			break;
		case 3:
			primaryCrypter = new BlowfishCrypter(key);
			break;
		}
		digest = new Sha256Digest();
		loadProperties();

	}

	private static String deviceId() {
		// Concatenation runs left to right from the string "35", so each length modulo 10 is
		// appended as a single digit. Thirteen fields give a 15-character result; a BOARD of 7
		// characters, for example, contributes "7".
		return "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
				+ Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
				+ Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
				+ Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
				+ Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
				+ Build.TAGS.length() % 10 + Build.TYPE.length() % 10
				+ Build.USER.length() % 10;
	}

	private void loadProperties() {
		boolean ready = false;

		File root = Environment.getExternalStorageDirectory();
		if (root.exists() && root.canWrite())
			ready = true;

		if (ready) {
			file = new File(Environment.getExternalStorageDirectory()
					+ "/data/" + folderName
					+ "/" + storeName + ".properties");

			if (!file.exists()) {
				try {
					file.getParentFile().mkdirs();
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// A failed create leaves no file and props unchanged, while a failed load sets props
			// to null, so gets fall back to SharedPreferences and puts skip the file.
			if (file.exists()) {
				props = new Properties();
				try (FileInputStream in = new FileInputStream(file)) {
					props.load(in);
				} catch (Exception e) {
					props = null;
				}
			}
		}
	}

	public final String getSecureValue(String key) throws IntegrityException {
		String result = null;

		loadProperties();

		if (props != null) {
			String originalPhrase = (String) props.get(key + "::phrase");
			String phrase = null;
			if (originalPhrase != null) {
				phrase = secondaryCrypter.decrypt(originalPhrase);
			}
			String originalContent = (String) props.get(key);
			String originalDigest = (String) props.get(key + "::sum");
			
			if (originalPhrase != null && phrase != null && originalContent != null && originalDigest != null) {
				// The primary crypter must be rekeyed with this value's phrase before decrypting;
				// otherwise it would still hold the key from the last get or put.
				primaryCrypter.init(primaryCrypter.deriveKey(phrase));
				String endValue = primaryCrypter.decrypt(originalContent);
				if (endValue == null)
					throw new IntegrityException();
				// Strip the padding added around the value on write
				result = endValue.substring(keyHeadA.length(),
						endValue.length() - keyHeadB.length());

				// The digest covers the padded plaintext, the deviceId and the ciphertext, which
				// is the same string putSecureValue hashes. A change to any of them, or a
				// different deviceId, fails the comparison.
				String storedDigest = digest.digestString(endValue + ":::"
						+ deviceId() + ":::" + originalContent);

				if (!storedDigest.equals(originalDigest))
					throw new IntegrityException();

				return result;
			}
		}

		SharedPreferences storeKey = context.getSharedPreferences(
				storeName + "::key", 0);
		
		String originalPhrase = storeKey.getString(key, null);
		
		String phrase = null;
		if (originalPhrase != null) {
			phrase = secondaryCrypter.decrypt(originalPhrase);
		}
		
		if (phrase != null) {
			SharedPreferences store = context.getSharedPreferences(storeName, 0);
			String originalContent = store.getString(key, null);

			if (originalContent != null) {
				primaryCrypter.init(primaryCrypter.deriveKey(phrase));
				String endValue = primaryCrypter.decrypt(originalContent);
				if (endValue == null)
					throw new IntegrityException();
				// deviceId() always has 15 characters, the same length as keyHeadA, so this cuts
				// the same prefix as the file path does.
				result = endValue.substring(deviceId().length(),
						endValue.length() - keyHeadB.length());

				String storedDigest = digest.digestString(endValue + ":::"
						+ deviceId() + ":::" + originalContent);

				String originalDigest = store.getString(key + "::sum", null);
				if (!storedDigest.equals(originalDigest))
					throw new IntegrityException();
			}
		}

		return result;
	}

	public final void putSecureValue(String key, String value) {
		// A fresh random phrase is made for each write, so writing the same value twice gives
		// different ciphertext.
		String phrase = primaryCrypter.randomToken();
		String originalPhrase = secondaryCrypter.encrypt(phrase);
		// This must come before the encrypt below, because it rekeys the primary crypter from the
		// phrase that getSecureValue later recovers from the stored encrypted phrase.
		primaryCrypter.init(primaryCrypter.deriveKey(phrase));
		String startValue = keyHeadA + value + keyHeadB;
		String originalContent = primaryCrypter.encrypt(startValue);
		String hash = digest.digestString(startValue + ":::" + deviceId()
				+ ":::" + originalContent);
		// props comes from the last loadProperties call; when it is null the value goes only to
		// SharedPreferences, and a failed file write is ignored.
		if (props != null) {
			try {
				props.setProperty(key + "::phrase", originalPhrase);
				props.setProperty(key, originalContent);
				props.setProperty(key + "::sum", hash);
				try (FileOutputStream out = new FileOutputStream(file)) {
					props.save(out, null);
				}
			} catch (Exception e) {
			}
		}

		SharedPreferences.Editor storeKey = context.getSharedPreferences(
				storeName + "::key", 0).edit();
		storeKey.putString(key, originalPhrase);

		SharedPreferences.Editor store = context.getSharedPreferences(
				storeName, 0).edit();
		store.putString(key, originalContent);
		store.putString(key + "::sum", hash);

		storeKey.commit();
		store.commit();
	}
}
