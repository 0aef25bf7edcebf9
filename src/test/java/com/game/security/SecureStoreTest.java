/*
 * Checks that a value stored through the tracker from Analytics reads back unchanged, and that
 * editing the properties file behind it makes the next read throw IntegrityException. The file is
 * loaded once into props, and each assertRefused call edits one entry and rewrites the whole file,
 * so edits pile up across calls.
 */
package com.game.security;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.app.util.Analytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureStoreTest {

	@Test
	public void storedRegDayReadsBackAndTamperingIsRefused() throws Exception {
		Analytics.init(RuntimeEnvironment.getApplication());
		SecureStore store = Analytics.getTracker();
		store.getSecureValue("regday"); // login reads the date before it stores one
		store.putSecureValue("regday", "16-12-2026");
		assertEquals("16-12-2026", store.getSecureValue("regday"));

		File file = new File(Environment.getExternalStorageDirectory() + "/data/com.imd.gof/vendor.example.properties");
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			props.load(in);
		}
		String sum = props.getProperty("regday::sum");
		String content = props.getProperty("regday");
		// Turns every a into b and every 0 into 1 in the stored checksum, keeping its length.
		assertRefused(store, file, props, "regday::sum", sum.replace('a', 'b').replace('0', '1'));
		// the digest of nothing is no sum of a stored value
		assertRefused(store, file, props, "regday::sum", "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855");
		// Puts the real checksum back so that the last case fails only because of the shortened
		// content.
		props.setProperty("regday::sum", sum);
		// a value cut short no longer decrypts
		assertRefused(store, file, props, "regday", content.substring(0, content.length() - 2));
	}

	/**
	 * Any read that returns instead of throwing IntegrityException fails the test; other
	 * exceptions propagate to the caller.
	 */
	private static void assertRefused(SecureStore store, File file, Properties props, String key, String value) throws Exception {
		props.setProperty(key, value);
		try (FileOutputStream out = new FileOutputStream(file)) {
			props.store(out, null);
		}
		try {
			store.getSecureValue("regday");
			throw new AssertionError("tampered store was read");
		} catch (IntegrityException expected) {
		}
	}
}
