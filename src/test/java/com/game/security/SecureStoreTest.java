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
		props.setProperty("regday::sum", props.getProperty("regday::sum").replace('a', 'b').replace('0', '1'));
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
