package com.pelnomex.tcc.online.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.TomCuaCaActivity;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.net.AccountClient;
import com.pelnomex.tcc.online.session.Session;
import com.pelnomex.tcc.online.util.Texts;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.GameServer;
import standin.server.TestServer;

/**
 * The lobby jobs through MainMenuActivity as the program starts it, against the server stand-in.
 * Buttons are pressed with touches on the render view at their scene position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainMenuActivityTest {
	private GameServer server;
	private MainMenuActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		idle(300);
	}

	@After
	public void tearDown() throws Exception {
		activity.finish();
		if (ServerConnection.currentClient != null)
			ServerConnection.currentClient.close();
		server.stop();
	}

	@Test
	public void logInRemembersTheAccountAndListsTheServers() {
		register("hoa123", "matkhau1");
		logIn("hoa123", "matkhau1");
		waitFor(() -> button(activity.getString(R.string.S1)) != null);
		assertEquals("hoa123", activity.getSharedPreferences("account", Context.MODE_PRIVATE).getString("key_account", null));
		assertEquals("matkhau1", activity.getSharedPreferences("account", Context.MODE_PRIVATE).getString("key_password", null));
	}

	@Test
	public void logInChecksTheFieldsAndShowsTheServersError() {
		logIn("", "matkhau1");
		waitFor(() -> dialogText().equals(activity.getString(R.string.wrongIDForm)));

		register("lan1234", "matkhau1");
		logIn("lan1234", "saimatkhau");
		waitFor(() -> dialogText().equals("Sai tên đăng nhập hoặc mật khẩu."));
		assertNotNull(field(Texts.accountHint));
	}

	@Test
	public void signUpRefusesShortNamesAndPasswordsThenRegisters() {
		tap(button(activity.getString(R.string.sign_in_vn)));
		field(activity.getString(R.string.hint_id)).setText("abc");
		field(activity.getString(R.string.hint_pass)).setText("12345");
		tap(button(Texts.submitCaption));
		waitFor(() -> (Texts.validationHeader + Texts.nameTooShort + Texts.passwordTooShort).equals(ShadowToast.getTextOfLatestToast()));

		field(activity.getString(R.string.hint_id)).setText("1abcd");
		field(activity.getString(R.string.hint_pass)).setText("123456");
		tap(button(Texts.submitCaption));
		waitFor(() -> (Texts.validationHeader + Texts.nameStartsWithDigit).equals(ShadowToast.getTextOfLatestToast()));

		field(activity.getString(R.string.hint_id)).setText("thuy99");
		tap(button(Texts.submitCaption));
		assertEquals("thuy99", field(Texts.accountHint).getText().toString());
		logIn("thuy99", "123456");
		waitFor(() -> button(activity.getString(R.string.S1)) != null);
	}

	@Test
	public void chooseServerRoomAndTable() {
		register("minh123", "matkhau1");
		logIn("minh123", "matkhau1");
		waitFor(() -> button(activity.getString(R.string.S1)) != null);
		tap(button(activity.getString(R.string.S1)));
		waitFor(() -> button("Phòng 1") != null);
		tap(button("Phòng 1"));
		String firstTable = activity.getString(R.string.songuoichoi);
		waitFor(() -> button(firstTable) != null);
		tap(button(firstTable));
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent table = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(TomCuaCaActivity.class.getName(), table.getComponent().getClassName());
		assertEquals("Dan choi Xom", table.getStringExtra("ServerName"));
		assertEquals(111, table.getIntExtra("TableID", 0));

		// a room with nothing under it (a table's own children) shows the empty-room message
		activity.getPlayer().loadRoom(112);
		waitFor(() -> dialogText().equals(activity.getString(R.string.err_noChild_vn)));
	}

	@Test
	public void menusAndTheBackKey() {
		register("tuan123", "matkhau1");
		logIn("tuan123", "matkhau1");
		waitFor(() -> button(activity.getString(R.string.S1)) != null && !activity.getNetwork().m());

		activity.onCreateOptionsMenu(null);
		waitFor(() -> button(Texts.DISMISS_ITEM) != null);
		tap(button(Texts.DISMISS_ITEM));
		waitFor(() -> button(Texts.BACK_BUTTON_TEXT) != null);
		back();
		waitFor(() -> button(Texts.DISMISS_ITEM) != null);
		back();
		waitFor(() -> button(activity.getString(R.string.S1)) != null);

		back();
		waitFor(() -> Texts.exitMessage.equals(dialogText()));
	}

	@Test
	public void logOutReturnsToLoginAndBackThereExits() {
		register("vy12345", "matkhau1");
		logIn("vy12345", "matkhau1");
		waitFor(() -> button(activity.getString(R.string.S1)) != null);
		back();
		waitFor(() -> Texts.exitMessage.equals(dialogText()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> button(Texts.loginText) != null);
		assertTrue(ServerConnection.currentClient == null);

		back();
		waitFor(() -> Texts.exitMessage2.equals(dialogText()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> activity.isFinishing());
	}

	@Test
	public void aLostConnectionReturnsToLogin() throws Exception {
		register("khoa123", "matkhau1");
		logIn("khoa123", "matkhau1");
		waitFor(() -> button(activity.getString(R.string.S1)) != null && !activity.getNetwork().m());
		server.stop();
		waitFor(() -> activity.getString(R.string.disconect_vn).equals(dialogText()));
		waitFor(() -> button(Texts.loginText) != null);
		assertFalse(button(activity.getString(R.string.S1)) != null);
	}

	// ---------------------------------------------------------------- helpers

	private void register(String name, String password) {
		Session session = new Session();
		session.setHost(name);
		session.setRegion(password);
		session.setTitle("0900000000");
		assertTrue(AccountClient.register(session, activity));
	}

	private void logIn(String name, String password) {
		waitFor(() -> button(Texts.loginText) != null);
		field(Texts.accountHint).setText(name);
		field(Texts.passwordHint).setText(password);
		tap(button(Texts.loginText));
	}

	private void back() {
		waitFor(() -> !activity.getNetwork().m());
		activity.onBackPressed();
		idle(100);
	}

	/** The first shown button whose caption starts with this text (it and all its parents visible). */
	private NumberedButton button(String caption) {
		List<org.anddev.andengine.d.c_2> entities = new ArrayList<>();
		collect(activity.getScene(), entities);
		for (org.anddev.andengine.d.c_2 entity : entities) {
			if (entity instanceof NumberedButton && ((NumberedButton) entity).label.b().startsWith(caption) && shown(entity))
				return (NumberedButton) entity;
		}
		return null;
	}

	private static void collect(org.anddev.andengine.d.a_2 parent, List<org.anddev.andengine.d.c_2> out) {
		for (int i = 0; i < parent.A(); i++) {
			org.anddev.andengine.d.c_2 child = parent.c(i);
			out.add(child);
			if (child instanceof org.anddev.andengine.d.a_2)
				collect((org.anddev.andengine.d.a_2) child, out);
		}
	}

	private List<String> captions() {
		List<org.anddev.andengine.d.c_2> entities = new ArrayList<>();
		collect(activity.getScene(), entities);
		List<String> captions = new ArrayList<>();
		for (org.anddev.andengine.d.c_2 entity : entities)
			if (entity instanceof NumberedButton && shown(entity))
				captions.add(((NumberedButton) entity).label.b());
		return captions;
	}

	private static boolean shown(org.anddev.andengine.d.c_2 entity) {
		for (org.anddev.andengine.d.c_2 e = entity; e != null; e = e.p()) {
			if (!((org.anddev.andengine.d.a_2) e).m())
				return false;
		}
		return true;
	}

	/** A press and release on the render view over the centre of the button. */
	private void tap(NumberedButton button) {
		assertNotNull(button);
		waitFor(() -> !activity.getNetwork().m());
		float[] centre = button.F();
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = ((ViewGroup) view).getChildAt(0);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, 0, action, centre[0] * view.getWidth() / 800f, centre[1] * view.getHeight() / 480f, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		idle(50);
	}

	/** The shown text field with this hint. */
	private EditText field(String hint) {
		waitFor(() -> find(hint) != null);
		return find(hint);
	}

	private EditText find(String hint) {
		List<View> views = new ArrayList<>();
		views.add(activity.findViewById(android.R.id.content));
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			if (view instanceof EditText && view.isShown() && hint.equals(String.valueOf(((TextView) view).getHint())))
				return (EditText) view;
			if (view instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++)
					views.add(((ViewGroup) view).getChildAt(j));
		}
		return null;
	}

	private static String dialogText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing())
			return "";
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Runs the main looper (engine, posted UI work) until the condition holds; replies come on real threads. */
	private void waitFor(BooleanSupplier condition) {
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

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
