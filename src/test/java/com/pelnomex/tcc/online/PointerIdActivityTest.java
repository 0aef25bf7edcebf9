/*
 * Exercises the offline dice table as it is reached from the main menu. Fingers are tracked by
 * pointer id in a sorted map, and send turns that map into one multi-pointer MotionEvent, scaled
 * from the 720 x 480 scene to the render view. Tests combine down, move and up with accelerometer
 * samples from shake, and they read results from the activity's public sprites, a reflected sound
 * field and the scene's direct children. LobbyDriver.idle advances the engine between steps.
 */
package com.pelnomex.tcc.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelnomex.tcc.online.lobby.LobbyDriver;
import com.pelnomex.tcc.online.util.Texts;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import standin.server.GameServer;
import standin.server.TestServer;

/** The offline table as a player reaches it from the login panel ("Chơi thử") on a multi-touch phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PointerIdActivityTest {

	// Top-left corner of the frame of each slot 0..5 (plate.png is 290 x 290, so centerX 215, centerY 25).
	private static final float[] SLOT_X = {440, 305, 170, 440, 305, 170};
	private static final float[] SLOT_Y = {401, 401, 401, 326, 326, 326};

	private GameServer server;
	private LobbyDriver lobby;
	private PointerIdActivity activity;
	private Sensor accelerometer;
	/** The fingers on the render view, by pointer id, at scene coordinates. */
	private final TreeMap<Integer, float[]> fingers = new TreeMap<>();
	/**
	 * Starts at 0. Each shake first resends it and then sets it to 300 minus itself, so the
	 * samples run 0 then 300, then 300 then 0, always a jump of 300.
	 */
	private float lastAcceleration;

	@Before
	public void setUp() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Set before any activity is built, so the screens see a multi-touch device.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		server = TestServer.start();
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		lobby = new LobbyDriver(menu);
		// The table is opened the way a player opens it: the menu button is tapped, the started
		// intent is checked to target PointerIdActivity, and that intent builds the activity.
		lobby.tap(lobby.button(Texts.pointerIdText));
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(PointerIdActivity.class.getName(), started.getComponent().getClassName());
		activity = Robolectric.buildActivity(PointerIdActivity.class, started).setup().get();
		LobbyDriver.idle(100);
	}

	@After
	public void tearDown() throws Exception {
		lobby.close();
		server.stop();
	}

	@Test
	public void theGuideDialogShowsAndATouchClosesIt() {
		// The guide dialog is the latest one shown once setUp has run; a single down event at 5,5
		// is enough to close it.
		Dialog guide = ShadowDialog.getLatestDialog();
		assertTrue(guide.isShowing());
		guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(guide.isShowing());
	}

	@Test
	public void bothHandsHeldAndAShakeRollTheDiceThatASwipeShowsAndANewRoundResets() throws Exception {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// With only finger 0 held, a shake must not vibrate. Once finger 1 holds the other side,
		// the same shake vibrates for 2000 ms and plays the dice sound.
		down(0, 85, 385);
		shake();
		assertFalse(shadowOf(vibrator).isVibrating());
		down(1, 635, 385);
		shake();
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(2000L, shadowOf(vibrator).getMilliseconds());
		assertTrue(diceSound().c());
		LobbyDriver.idle(200);
		// 200 into the roll, the bowl's r() differs from bowlX; 1000 later it is back at bowlX.
		assertNotEquals(activity.bowlX, activity.bowlSprite.r(), 0f);
		LobbyDriver.idle(1000);
		assertEquals(activity.bowlX, activity.bowlSprite.r(), 0f);
		// Finger 1 lifts first, so it goes out as ACTION_POINTER_UP and finger 0 as the final
		// ACTION_UP.
		up(1);
		up(0);

		swipeTheBowl();
		assertTrue(activity.moveBowlSound.c());
		LobbyDriver.idle(3000);
		assertEquals(510f, activity.bowlSprite.r(), 0f);
		assertTrue(activity.resSprite.o());
		// Three ButtonSprite children must appear, and each die's P() must name a slot that one of
		// them sits on exactly.
		List<ButtonSprite> blinks = children(ButtonSprite.class);
		assertEquals(3, blinks.size());
		for (org.anddev.andengine.d.f.a die : new org.anddev.andengine.d.f.a[] {activity.diceSprite1, activity.diceSprite2, activity.diceSprite3}) {
			assertTrue(die.o());
			assertTrue(blinks.stream().anyMatch(blink -> atSlot(blink, die.P(), 0, 0)));
		}

		newRound();
		assertEquals(activity.bowlX, activity.bowlSprite.r(), 0f);
		assertEquals(activity.bowlY, activity.bowlSprite.h_(), 0f);
		assertFalse(activity.resSprite.o());
		assertFalse(activity.diceSprite1.o());
		assertTrue(activity.titleSprite.o());
	}

	@Test
	public void aPairGetsTheDoubleBadgeAndFrameLightATripleTheThreeBadgeAndCircles() throws Exception {
		boolean pairSeen = false;
		boolean tripleSeen = false;
		// Rolls are random, so rounds repeat until both a pair and a triple have shown up; 400
		// rounds is the cap before the final assertion fails.
		for (int round = 0; round < 400 && !(pairSeen && tripleSeen); round++) {
			Object frameLight = activity.frameLightSprite;
			Object circleIn = activity.circleInSprite;
			// Badges are found by difference: the StaticSprite children present after the reveal,
			// minus those present before it.
			List<StaticSprite> before = children(StaticSprite.class);
			down(0, 85, 385);
			down(1, 635, 385);
			shake();
			up(1);
			up(0);
			LobbyDriver.idle(1100);
			swipeTheBowl();
			LobbyDriver.idle(100);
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
				assertSame(frameLight, activity.frameLightSprite);
			} else if (a == b || a == c || b == c) {
				pairSeen = true;
				// For a=2, b=5, c=2 the a==c test picks 2. For a=1, b=3, c=3 neither test
				// involving a holds, so b, which is 3, is the pair.
				int pair = a == b || a == c ? a : b;
				assertEquals(1, badges.size());
				assertTrue(atSlot(badges.get(0), pair, 0, 0));
				// The frame light sits at the pair's slot offset by -8, -8.2; a triple moves the
				// circle instead. The sprite the other case uses must stay the very same object.
				assertTrue(atSlot(activity.frameLightSprite, pair, -8, -8.2f));
				assertSame(circleIn, activity.circleInSprite);
			} else {
				assertEquals(0, badges.size());
				assertSame(frameLight, activity.frameLightSprite);
				assertSame(circleIn, activity.circleInSprite);
			}
			LobbyDriver.idle(3000);
			newRound();
		}
		assertTrue(pairSeen && tripleSeen);
	}

	/** One finger drags the bowl 120 to the right. */
	private void swipeTheBowl() {
		down(2, 300, 170);
		move(2, 420, 170);
		up(2);
	}

	/** A tap on the new-round button in the top-left corner. */
	private void newRound() {
		down(0, 42, 42);
		up(0);
		LobbyDriver.idle(100);
	}

	/** A calm accelerometer sample, then a strong one more than 100 ms later (the activity times them with the wall clock). */
	private void shake() throws InterruptedException {
		accelerate(lastAcceleration);
		Thread.sleep(150);
		lastAcceleration = 300 - lastAcceleration;
		accelerate(lastAcceleration);
	}

	private void accelerate(float x) {
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
	}

	private void down(int id, float x, float y) {
		fingers.put(id, new float[] {x, y});
		// The first finger on an empty map opens the gesture with ACTION_DOWN; any further finger
		// sends ACTION_POINTER_DOWN.
		send(fingers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, id);
	}

	private void move(int id, float x, float y) {
		fingers.put(id, new float[] {x, y});
		send(MotionEvent.ACTION_MOVE, id);
	}

	private void up(int id) {
		send(fingers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, id);
		// The finger is removed only after sending, so the lifting pointer is still in the event
		// that ends it.
		fingers.remove(id);
	}

	/** A touch of all fingers on the engine's render view (the 720 x 480 scene stretched over the view); id is the finger that acts. */
	private void send(int action, int id) {
		// The render view is taken as the first child of the content frame.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers.size()];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.size()];
		int index = 0;
		int actionIndex = 0;
		// The TreeMap yields ids in ascending order, so a pointer's index is its id's rank. With
		// fingers 0 and 1 down, up(1) gives action index 1.
		for (Map.Entry<Integer, float[]> finger : fingers.entrySet()) {
			if (finger.getKey() == id)
				actionIndex = index;
			properties[index] = new MotionEvent.PointerProperties();
			properties[index].id = finger.getKey();
			properties[index].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[index] = new MotionEvent.PointerCoords();
			// Scene points scale to view pixels; on a view 800 wide, scene x 360 becomes 400.
			coords[index].x = finger.getValue()[0] * view.getWidth() / 720f;
			coords[index].y = finger.getValue()[1] * view.getHeight() / 480f;
			index++;
		}
		// The acting pointer's index goes in the bits above ACTION_POINTER_INDEX_SHIFT:
		// ACTION_POINTER_UP (6) at index 1 becomes 6 | 1 << 8 = 262.
		int masked = action | actionIndex << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		MotionEvent event = MotionEvent.obtain(0, 0, masked, fingers.size(), properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private org.anddev.andengine.a.a.a diceSound() throws Exception {
		Field field = PointerIdActivity.class.getDeclaredField("diceSound");
		field.setAccessible(true);
		return (org.anddev.andengine.a.a.a) field.get(activity);
	}

	private <T> List<T> children(Class<T> type) {
		List<T> found = new ArrayList<>();
		// Only direct children of the scene are checked; sprites nested deeper are not found.
		for (int i = 0; i < activity.scene.A(); i++) {
			if (type.isInstance(activity.scene.c(i))) {
				found.add(type.cast(activity.scene.c(i)));
			}
		}
		return found;
	}

	private static boolean atSlot(org.anddev.andengine.d.f.d sprite, int slot, float dx, float dy) {
		// Positions are compared with exact float equality, so a sprite only counts when its r()
		// and h_() match the slot plus offset exactly. A null sprite is never at a slot.
		return sprite != null && sprite.r() == SLOT_X[slot] + dx && sprite.h_() == SLOT_Y[slot] + dy;
	}
}
