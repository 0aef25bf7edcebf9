package com.pelnomex.tcc.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PointerIdActivityTest {

	// Top-left corner of the frame of each slot 0..5 (plate.png is 290 x 290, so centerX 215, centerY 25).
	private static final float[] SLOT_X = {440, 305, 170, 440, 305, 170};
	private static final float[] SLOT_Y = {401, 401, 401, 326, 326, 326};

	private PointerIdActivity activity;
	private Sensor accelerometer;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// the login panel's PointerIdButton starts it with a plain Intent
		ActivityController<PointerIdActivity> controller = Robolectric.buildActivity(PointerIdActivity.class, new Intent());
		activity = controller.get();
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		controller.setup();
		idle(100);
	}

	@Test
	public void theGuideDialogShowsAndATouchClosesIt() {
		Dialog guide = ShadowDialog.getLatestDialog();
		assertTrue(guide.isShowing());
		guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(guide.isShowing());
	}

	@Test
	public void aShakeWithBothHandsHeldVibratesPlaysTheDiceSoundAndShakesTheBowl() throws Exception {
		holdBothHands();
		shake();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(2000L, shadowOf(vibrator).getMilliseconds());
		assertTrue(diceSound().c());
		idle(200);
		assertNotEquals(activity.bowlX, activity.bowlSprite.r(), 0f);
		idle(1000);
		assertEquals(activity.bowlX, activity.bowlSprite.r(), 0f);
	}

	@Test
	public void aSwipeOfTheBowlMovesItAsideAndRollsThreeDiceWithABlinkOnEachSlot() throws Exception {
		holdBothHands();
		shake();
		idle(1100);
		touch(MotionEvent.ACTION_DOWN, 300, 170);
		touch(MotionEvent.ACTION_MOVE, 420, 170);
		assertTrue(activity.moveBowlSound.c());
		idle(3000);
		assertEquals(510f, activity.bowlSprite.r(), 0f);
		assertTrue(activity.resSprite.o());
		List<ButtonSprite> blinks = children(ButtonSprite.class);
		assertEquals(3, blinks.size());
		for (org.anddev.andengine.d.f.a die : new org.anddev.andengine.d.f.a[] {activity.diceSprite1, activity.diceSprite2, activity.diceSprite3}) {
			assertTrue(die.o());
			assertTrue(blinks.stream().anyMatch(blink -> atSlot(blink, die.P(), 0, 0)));
		}
	}

	@Test
	public void aPairGetsTheDoubleBadgeAndFrameLightATripleTheThreeBadgeAndCircles() throws Exception {
		Field shaken = PointerIdActivity.class.getDeclaredField("shakeTriggered");
		shaken.setAccessible(true);
		boolean pairSeen = false;
		boolean tripleSeen = false;
		for (int roll = 0; roll < 2000 && !(pairSeen && tripleSeen); roll++) {
			activity.diceSprite1.B();
			activity.diceSprite2.B();
			activity.diceSprite3.B();
			activity.frameLightSprite = null;
			activity.circleInSprite = null;
			List<StaticSprite> before = children(StaticSprite.class);
			shaken.set(activity, true);
			activity.rollDice();
			List<StaticSprite> badges = children(StaticSprite.class);
			badges.removeAll(before);
			int a = activity.diceSprite1.P();
			int b = activity.diceSprite2.P();
			int c = activity.diceSprite3.P();
			if (a == b && b == c) {
				tripleSeen = true;
				assertEquals(1, badges.size());
				assertTrue(atSlot(badges.get(0), a, 0, 0));
				assertTrue(atSlot(activity.circleInSprite, a, -5, -32));
				assertNull(activity.frameLightSprite);
			} else if (a == b || a == c || b == c) {
				pairSeen = true;
				int pair = a == b || a == c ? a : b;
				assertEquals(1, badges.size());
				assertTrue(atSlot(badges.get(0), pair, 0, 0));
				assertTrue(atSlot(activity.frameLightSprite, pair, -8, -8.2f));
				assertNull(activity.circleInSprite);
			} else {
				assertEquals(0, badges.size());
				assertNull(activity.frameLightSprite);
			}
		}
		assertTrue(pairSeen && tripleSeen);
	}

	@Test
	public void theNewRoundButtonBringsTheBowlBack() {
		touch(MotionEvent.ACTION_DOWN, 300, 170);
		touch(MotionEvent.ACTION_MOVE, 420, 170);
		idle(3000);
		assertEquals(510f, activity.bowlSprite.r(), 0f);
		touch(MotionEvent.ACTION_DOWN, 42, 42);
		touch(MotionEvent.ACTION_UP, 42, 42);
		idle(100);
		assertEquals(activity.bowlX, activity.bowlSprite.r(), 0f);
		assertEquals(activity.bowlY, activity.bowlSprite.h_(), 0f);
		assertFalse(activity.resSprite.o());
		assertNotNull(activity.titleSprite);
		assertTrue(activity.titleSprite.o());
	}

	private void holdBothHands() {
		touch(MotionEvent.ACTION_DOWN, 85, 385);
		touch(MotionEvent.ACTION_DOWN, 635, 385);
	}

	/** Two accelerometer samples more than 100 ms apart (the activity times them with the wall clock). */
	private void shake() throws InterruptedException {
		accelerate(0);
		Thread.sleep(150);
		accelerate(300);
	}

	private void accelerate(float x) {
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
	}

	/** A touch on the engine's render view at scene coordinates (the 720 x 480 scene stretched over the view). */
	private void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 720f, y * view.getHeight() / 480f, 0));
	}

	private org.anddev.andengine.a.a.a diceSound() throws Exception {
		Field field = PointerIdActivity.class.getDeclaredField("diceSound");
		field.setAccessible(true);
		return (org.anddev.andengine.a.a.a) field.get(activity);
	}

	private <T> List<T> children(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (int i = 0; i < activity.scene.A(); i++) {
			if (type.isInstance(activity.scene.c(i))) {
				found.add(type.cast(activity.scene.c(i)));
			}
		}
		return found;
	}

	private static boolean atSlot(org.anddev.andengine.d.f.d sprite, int slot, float dx, float dy) {
		return sprite != null && sprite.r() == SLOT_X[slot] + dx && sprite.h_() == SLOT_Y[slot] + dy;
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}
}
