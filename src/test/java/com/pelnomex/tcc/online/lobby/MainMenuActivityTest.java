/*
 * Drives the lobby of MainMenuActivity under Robolectric, through LobbyDriver taps, drags and back
 * presses, against a GameServer that setUp starts on loopback for each test. Each test registers
 * and logs in a player, then moves through the login, sign-up, server, room, table and menu
 * panels. After each step it waits for a visible result: a scene button, a dialog or toast text, a
 * saved preference or a started activity. State shared between steps lives in static or
 * latest-value places: ServerConnection.currentClient, ShadowToast's latest toast and
 * ShadowAlertDialog's latest dialog.
 */
package com.pelnomex.tcc.online.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.TomCuaCaActivity;
import com.pelnomex.tcc.online.util.Texts;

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
	/**
	 * Each test gets its own server from setUp, and tearDown stops it.
	 */
	private GameServer server;
	private MainMenuActivity activity;
	private LobbyDriver lobby;

	@Before
	public void setUp() throws Exception {
		// The server starts first, so its host and port system properties are set before the
		// activity is built.
		server = TestServer.start();
		activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		lobby = new LobbyDriver(activity);
		lobby.idle(300);
	}

	@After
	public void tearDown() throws Exception {
		// The driver is closed while the server is still up, and the server is stopped after it.
		lobby.close();
		server.stop();
	}

	@Test
	public void logInRemembersTheAccountAndListsTheServers() {
		lobby.register("hoa123", "matkhau1");
		lobby.logIn("hoa123", "matkhau1");
		// The preferences are read only once the server list shows, so the check follows a
		// completed login.
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null);
		assertEquals("hoa123", activity.getSharedPreferences("account", Context.MODE_PRIVATE).getString("key_account", null));
		assertEquals("matkhau1", activity.getSharedPreferences("account", Context.MODE_PRIVATE).getString("key_password", null));
	}

	@Test
	public void logInChecksTheFieldsAndShowsTheServersError() {
		// An empty name fails the form check on the client, so the dialog carries a resource
		// string; the wrong password further down needs a registered account and gets the server's
		// own text.
		lobby.logIn("", "matkhau1");
		lobby.waitFor(() -> lobby.dialogText().equals(activity.getString(R.string.wrongIDForm)));

		lobby.register("lan1234", "matkhau1");
		lobby.logIn("lan1234", "saimatkhau");
		lobby.waitFor(() -> lobby.dialogText().equals("Sai tên đăng nhập hoặc mật khẩu."));
		// The account field is still found after a failed login, so the login panel is still
		// showing.
		assertNotNull(lobby.field(Texts.accountHint));
	}

	@Test
	public void signUpRefusesShortNamesAndPasswordsThenRegisters() {
		lobby.tap(lobby.button(activity.getString(R.string.sign_in_vn)));
		lobby.field(activity.getString(R.string.hint_id)).setText("abc");
		lobby.field(activity.getString(R.string.hint_pass)).setText("12345");
		lobby.tap(lobby.button(Texts.submitCaption));
		// The toast is the header followed by every failing rule in turn: "abc" (3 characters)
		// gives the name message and "12345" (5) the password message.
		lobby.waitFor(() -> (Texts.validationHeader + Texts.nameTooShort + Texts.passwordTooShort).equals(ShadowToast.getTextOfLatestToast()));

		// "1abcd" is long enough and "123456" passes the password rule, so only the leading-digit
		// message remains.
		lobby.field(activity.getString(R.string.hint_id)).setText("1abcd");
		lobby.field(activity.getString(R.string.hint_pass)).setText("123456");
		lobby.tap(lobby.button(Texts.submitCaption));
		lobby.waitFor(() -> (Texts.validationHeader + Texts.nameStartsWithDigit).equals(ShadowToast.getTextOfLatestToast()));

		lobby.field(activity.getString(R.string.hint_id)).setText("thuy99");
		lobby.tap(lobby.button(Texts.submitCaption));
		// A successful sign-up brings back the login panel with the new name already in the
		// account field.
		assertEquals("thuy99", lobby.field(Texts.accountHint).getText().toString());
		lobby.logIn("thuy99", "123456");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null);
	}

	@Test
	public void chooseServerRoomAndTable() {
		lobby.register("minh123", "matkhau1");
		lobby.logIn("minh123", "matkhau1");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null);
		lobby.tap(lobby.button(activity.getString(R.string.S1)));
		lobby.waitFor(() -> lobby.button("Phòng 1") != null);
		lobby.tap(lobby.button("Phòng 1"));
		String table = activity.getString(R.string.songuoichoi);
		lobby.waitFor(() -> lobby.button(table) != null);
		// back from the tables shows the rooms, and back from the rooms the servers
		lobby.back();
		lobby.waitFor(() -> lobby.button("Phòng 2") != null);
		lobby.back();
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null);

		lobby.tap(lobby.button(activity.getString(R.string.S1)));
		lobby.waitFor(() -> lobby.button("Phòng 2") != null);
		lobby.tap(lobby.button("Phòng 2"));
		// Room 2 is expected to hold exactly eight tables.
		lobby.waitFor(() -> lobby.rows(TableItem.class).size() == 8);
		// the eighth table lies below the panel until the list is dragged up
		TableItem last = lobby.rows(TableItem.class).get(7);
		// Dragging the third row up by 300 brings the eighth row into reach; the row was fetched
		// before the drag and is tapped after it.
		lobby.drag(lobby.rows(TableItem.class).get(2), -300);
		lobby.tap(last);
		lobby.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(TomCuaCaActivity.class.getName(), started.getComponent().getClassName());
		// Picking a table starts TomCuaCaActivity for a result, and the server name and table id
		// travel as intent extras.
		assertEquals("Dan choi Xom", started.getStringExtra("ServerName"));
		assertEquals(128, started.getIntExtra("TableID", 0));

		// a room with nothing under it (a table's own children) shows the empty-room message
		activity.getPlayer().loadRoom(112);
		lobby.waitFor(() -> lobby.dialogText().equals(activity.getString(R.string.err_noChild_vn)));
	}

	@Test
	public void menusAndTheBackKey() {
		// the login panel's menu: an item still in the making says so
		activity.onCreateOptionsMenu(null);
		lobby.waitFor(() -> lobby.button(Texts.GUIDE_ITEM) != null);
		lobby.tap(lobby.button(Texts.GUIDE_ITEM));
		lobby.waitFor(() -> "Đang trong giai đoạn hoàn thiện".equals(ShadowToast.getTextOfLatestToast()));
		lobby.back();

		lobby.register("tuan123", "matkhau1");
		lobby.logIn("tuan123", "matkhau1");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null && !activity.getNetwork().m());

		activity.onCreateOptionsMenu(null);
		lobby.waitFor(() -> lobby.button(Texts.ACCOUNT_ITEM) != null);
		lobby.tap(lobby.button(Texts.ACCOUNT_ITEM));
		lobby.waitFor(() -> lobby.button(Texts.CHANGE_PASSWORD_BUTTON_TEXT) != null);
		lobby.back();
		lobby.waitFor(() -> lobby.button(Texts.ACCOUNT_ITEM) != null);
		lobby.back();
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null);

		// Back on the server list asks to log out instead of leaving.
		lobby.back();
		lobby.waitFor(() -> Texts.logoutMessage.equals(lobby.dialogText()));
	}

	@Test
	public void logOutReturnsToLoginAndBackThereExits() {
		lobby.register("vy12345", "matkhau1");
		lobby.logIn("vy12345", "matkhau1");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null);
		lobby.back();
		lobby.waitFor(() -> Texts.logoutMessage.equals(lobby.dialogText()));
		// The negative button is the one that goes ahead with the logout, and at the exit prompt
		// below with the exit.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		lobby.waitFor(() -> lobby.button(Texts.loginText) != null);
		// Logging out clears the static client.
		assertTrue(ServerConnection.currentClient == null);

		// Back on the login panel asks to exit, and confirming finishes the activity.
		lobby.back();
		lobby.waitFor(() -> Texts.exitMessage.equals(lobby.dialogText()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		lobby.waitFor(() -> activity.isFinishing());
	}

	@Test
	public void aLostConnectionReturnsToLogin() throws Exception {
		lobby.register("khoa123", "matkhau1");
		lobby.logIn("khoa123", "matkhau1");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null && !activity.getNetwork().m());
		// Stopping the server mid-session should bring the disconnect dialog and then the login
		// panel, with no server list left.
		server.stop();
		lobby.waitFor(() -> activity.getString(R.string.disconect_vn).equals(lobby.dialogText()));
		lobby.waitFor(() -> lobby.button(Texts.loginText) != null);
		assertFalse(lobby.button(activity.getString(R.string.S1)) != null);
	}
}
