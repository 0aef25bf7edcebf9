/*
 * Follows the app from the splash screen through up to four started screens against the test
 * server. For each screen it prints the engine's scene tree, the visible text views and any
 * showing dialog. The main looper is advanced 100 ms at a time until a new activity is started or
 * 15 s have passed, and the next activity is built from that intent.
 */
package com.pelnomex.tcc.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.d.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.server.TestServer;

/**
 * The program's start in its host: launches the launcher activity against the server stand-in on
 * loopback, lets the engine run, follows each screen it opens and prints what the screen holds.
 * Run with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		TestServer.start();
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo());
		Activity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
		for (int screen = 0; activity != null && screen < 4; screen++) {
			Intent next = null;
			for (int ms = 0; ms < 15000 && next == null; ms += 100) {
				shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
				next = shadowOf(activity).getNextStartedActivity();
			}
			// The screen is printed before the stop check, so the last screen reached is printed
			// even when it starts nothing.
			print(activity);
			if (next == null) {
				break;
			}
			System.out.println("-> starts " + next.getComponent().getClassName());
			// The started class name is loaded by reflection, so any screen the app opens can be
			// built.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, next).setup().get();
		}
	}

	private static void print(Activity activity) throws Exception {
		System.out.println("== " + activity.getClass().getSimpleName());
		// The engine is looked up in a field named g, then in c_3. If neither exists or both hold
		// null, no scene tree is printed.
		Object engine = field(activity, "g");
		if (engine == null) {
			engine = field(activity, "c_3");
		}
		Object scene = engine == null ? null : field(engine, "scene");
		if (scene != null) {
			print((a_2) scene, "  ");
		}
		print(activity.getWindow().getDecorView(), "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// AlertDialogs print their message; any other dialog prints its toString.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  dialog: " + (dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : dialog));
		}
	}

	private static void print(a_2 entity, String indent) {
		String text = entity instanceof org.anddev.andengine.d.g.a ? " \"" + ((org.anddev.andengine.d.g.a) entity).b() + "\"" : "";
		String size = entity instanceof org.anddev.andengine.d.e.a
				? " " + ((org.anddev.andengine.d.e.a) entity).m_() + "x" + ((org.anddev.andengine.d.e.a) entity).j_() : "";
		// An entity whose m() is false is left out, together with everything under it.
		if (!entity.m()) {
			return;
		}
		System.out.println(indent + entity.getClass().getSimpleName() + " at " + entity.r() + "," + entity.h_() + size + text);
		for (int i = 0; i < entity.A(); i++) {
			print((a_2) entity.c(i), indent + "  ");
		}
	}

	private static void print(View view, String indent) {
		// Views that are not VISIBLE are skipped along with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\" hint \"" + text.getHint() + "\"");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children keep the same indent, so the view output is flat while the entity
				// output is nested.
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}

	private static Object field(Object target, String name) throws IllegalAccessException {
		// Walks up the superclass chain so that fields declared in a parent class are found. It
		// returns null both when no class declares the name and when the field holds null.
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}
}
