/*
 * Plays the client as a user would: it finds entities in the activity's scene tree, turns 800 x
 * 480 scene points into touch events on the render view, fills Android text fields and runs the
 * main looper until a condition holds. Finding goes through collect, a depth-first list of
 * everything under a parent, filtered by shown, which checks the entity and all its ancestors.
 * Input methods first wait for activity.getNetwork().m() to be false, and waitFor keeps advancing
 * the looper because replies arrive on real threads. Players made by other are kept so close can
 * shut them down along with the activity's own connection.
 */
package com.pelnomex.tcc.online.lobby;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.a.d.net.Message;
import com.a.d.net.SocketConnection;
import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.net.AccountClient;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.Md5Util;

import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the lobby as a player does: fields, button taps on the render view, the back key, dialogs. */
public final class LobbyDriver {
	private final MainMenuActivity activity;
	/**
	 * Connections opened by other, all closed in close.
	 */
	private final List<SocketConnection> others = new ArrayList<>();

	public LobbyDriver(MainMenuActivity activity) {
		this.activity = activity;
	}

	public void register(String name, String password) {
		Account session = new Account();
		session.setName(name);
		session.setPassword(password);
		// Registration goes straight through AccountClient with a fixed title, not through the UI,
		// and a false result fails the test.
		session.setTitle("0900000000");
		assertTrue(AccountClient.register(session, activity));
	}

	public void logIn(String name, String password) {
		// Waits until the login button shows; the fields are then found by their hint texts.
		waitFor(() -> button(Texts.loginText) != null);
		field(Texts.accountHint).setText(name);
		field(Texts.passwordHint).setText(password);
		tap(button(Texts.loginText));
	}

	public void back() {
		// After back, 100 ms of looper time runs so the next screen is built before the next step.
		waitFor(() -> !activity.getNetwork().m());
		activity.onBackPressed();
		idle(100);
	}

	/** The first shown button whose caption starts with this text (it and all its parents visible). */
	public NumberedButton button(String caption) {
		return button(activity.getScene(), caption);
	}

	/**
	 * Search order is depth-first through collect, so the first match is earliest in scene order.
	 * Matching is by prefix, so smsPrefix + ' 15.000' finds a longer caption. Returns null when
	 * nothing matching is shown, which waitFor callers treat as not yet.
	 */
	public static NumberedButton button(org.anddev.andengine.d.a_2 parent, String caption) {
		List<org.anddev.andengine.d.c_2> entities = new ArrayList<>();
		collect(parent, entities);
		for (org.anddev.andengine.d.c_2 entity : entities) {
			if (entity instanceof NumberedButton && ((NumberedButton) entity).label.b().startsWith(caption) && shown(entity))
				return (NumberedButton) entity;
		}
		return null;
	}

	public static void collect(org.anddev.andengine.d.a_2 parent, List<org.anddev.andengine.d.c_2> out) {
		// Lists every descendant but not parent itself, each parent before its own children.
		for (int i = 0; i < parent.A(); i++) {
			org.anddev.andengine.d.c_2 child = parent.c(i);
			out.add(child);
			if (child instanceof org.anddev.andengine.d.a_2)
				collect((org.anddev.andengine.d.a_2) child, out);
		}
	}

	public List<String> captions() {
		List<org.anddev.andengine.d.c_2> entities = new ArrayList<>();
		collect(activity.getScene(), entities);
		List<String> captions = new ArrayList<>();
		for (org.anddev.andengine.d.c_2 entity : entities)
			if (entity instanceof NumberedButton && shown(entity))
				captions.add(((NumberedButton) entity).label.b());
		return captions;
	}

	public static boolean shown(org.anddev.andengine.d.c_2 entity) {
		// Walks up through p() until null. The cast needs each entity on the chain to be an a_2,
		// and one false m() anywhere makes the entity count as hidden.
		for (org.anddev.andengine.d.c_2 e = entity; e != null; e = e.p()) {
			if (!((org.anddev.andengine.d.a_2) e).m())
				return false;
		}
		return true;
	}

	/** A press and release on the render view over the centre of the button (or any entity). */
	public void tap(Object button) {
		// With dy of 0 only a down and an up at the same point are sent.
		drag(button, 0);
	}

	/** A finger put on the centre of the entity, moved by dy in ten steps, and lifted. */
	public void drag(Object entity, float dy) {
		assertNotNull(entity);
		// The wait comes before the position is read so the touch lands on the current screen.
		waitFor(() -> !activity.getNetwork().m());
		float[] centre = ((org.anddev.andengine.d.a_2) entity).F();
		touch(MotionEvent.ACTION_DOWN, centre[0], centre[1]);
		// For dy of 30 the moves go to +3, +6 ... +30, then the up repeats the last point; 50 ms
		// of looper time runs after the release.
		for (int step = 1; dy != 0 && step <= 10; step++)
			touch(MotionEvent.ACTION_MOVE, centre[0], centre[1] + dy * step / 10);
		touch(MotionEvent.ACTION_UP, centre[0], centre[1] + dy);
		idle(50);
	}

	/** A touch on the render view at a point of the 800 x 480 scene. */
	private void touch(int action, float x, float y) {
		// The render view is the first child of the content view's first child. Points scale from
		// 800 x 480 to its pixel size, so in a view 1600 wide, x 400 becomes 800.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = ((ViewGroup) view).getChildAt(0);
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		// MotionEvent.obtain takes from a pool, so the event is recycled once dispatched.
		event.recycle();
	}

	/** The shown text field with this hint. */
	public EditText field(String hint) {
		// Blocks until a field with the hint shows, then looks it up again to return it.
		waitFor(() -> find(hint) != null);
		return find(hint);
	}

	public EditText find(String hint) {
		List<View> views = new ArrayList<>();
		views.add(activity.findViewById(android.R.id.content));
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			// Breadth-first; String.valueOf turns a null hint into the text 'null', so such a
			// field matches no other hint.
			if (view instanceof EditText && view.isShown() && hint.equals(String.valueOf(((TextView) view).getHint())))
				return (EditText) view;
			if (view instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++)
					views.add(((ViewGroup) view).getChildAt(j));
		}
		return null;
	}

	public static String dialogText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns an empty string with no dialog or a closed one, so equality with a real message
		// stays false until it shows.
		if (dialog == null || !dialog.isShowing())
			return "";
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Runs the main looper (engine, posted UI work) until the condition holds; replies come on real threads. */
	public void waitFor(BooleanSupplier condition) {
		// The deadline is ten seconds of wall clock. Each round runs 20 ms of looper time, then
		// sleeps 5 ms so reply threads can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out; shown: " + captions() + " dialog: " + dialogText() + " toast: " + ShadowToast.getTextOfLatestToast());
			idle(20);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static void idle(long ms) {
		// idleFor advances the paused main looper's clock by ms and runs each task due in that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The shown entities of a type, in scene order. */
	@SuppressWarnings("unchecked")
	public <T> List<T> rows(Class<T> type) {
		List<org.anddev.andengine.d.c_2> entities = new ArrayList<>();
		collect(activity.getScene(), entities);
		List<T> shown = new ArrayList<>();
		for (org.anddev.andengine.d.c_2 entity : entities)
			if (type.isInstance(entity) && shown(entity))
				shown.add((T) entity);
		return shown;
	}

	/** The shown texts under an entity. */
	public static List<String> texts(Object parent) {
		List<org.anddev.andengine.d.c_2> entities = new ArrayList<>();
		// Only descendants are read, so a d.g.a passed as parent adds no text of its own.
		collect((org.anddev.andengine.d.a_2) parent, entities);
		List<String> texts = new ArrayList<>();
		for (org.anddev.andengine.d.c_2 entity : entities)
			if (entity instanceof org.anddev.andengine.d.g.a && shown(entity))
				texts.add(((org.anddev.andengine.d.g.a) entity).b());
		return texts;
	}

	/** Another player, logged in on its own connection to the stand-in. */
	public SocketConnection other(String name) throws Exception {
		// The port comes from the tcc.server.port system property; without it Integer.getInteger
		// returns null and unboxing throws.
		SocketConnection connection = new SocketConnection(new Socket("127.0.0.1", Integer.getInteger("tcc.server.port")));
		connection.connect();
		others.add(connection);
		// Logs in with the md5 of matkhau1, the password every registration here uses, so this
		// works only for such accounts.
		call(connection, "login", "username", name, "password", Md5Util.md5("matkhau1"));
		return connection;
	}

	/** Ends the lobby: finishes the activity and closes its connection and the other players'. */
	public void close() {
		activity.finish();
		// The activity's client connection is closed only when one exists.
		if (ServerConnection.currentClient != null)
			ServerConnection.currentClient.close();
		for (SocketConnection other : others)
			other.close();
	}

	public static Message call(SocketConnection connection, String function, String... fields) throws Exception {
		Message message = new Message();
		message.setTimestamp(String.valueOf(System.currentTimeMillis()));
		// Fields are name, value pairs; an odd count throws on the missing value.
		for (int i = 0; i < fields.length; i += 2)
			message.put(fields[i], fields[i + 1]);
		return connection.sendRequest(function, function, message);
	}
}
