/*
 * Checks that the splash screen starts nothing in its first six seconds. Polled one second at a
 * time for up to five more, it must then start the main menu and finish itself.
 */
package com.pelnomex.tcc.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

	@Test
	public void splashHandsOverToMainMenuWhenTheStarAnimationEnds() {
		LogoActivity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();

		// The star's last modifier runs 7 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(activity).getNextStartedActivity());

		Intent next = null;
		// Stops at the first started intent, so the main menu may arrive at any second from 7 to
		// 11.
		for (int i = 0; i < 5 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
