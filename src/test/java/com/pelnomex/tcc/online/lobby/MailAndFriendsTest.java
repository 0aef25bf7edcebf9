package com.pelnomex.tcc.online.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.a.d.net.Message;
import com.a.d.net.SocketConnection;
import com.a.e.messenger.MessengerBox;
import com.game.ui.messenger.button.ConfirmButton;
import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.friend.FriendDialog;
import com.pelnomex.tcc.online.game2.NumberEntryPanel;
import com.pelnomex.tcc.online.login.PlayerListPanel;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.Md5Util;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.anddev.andengine.d.c_2;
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

/** Mail, requests and notices, friends and enemies, rich list, through MainMenuActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MailAndFriendsTest {
	private GameServer server;
	private MainMenuActivity activity;
	private LobbyDriver lobby;
	private final List<SocketConnection> others = new ArrayList<>();
	private List<?> loaded = List.of();

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		lobby = new LobbyDriver(activity);
		lobby.register("an1234", "matkhau1");
		lobby.register("binh123", "matkhau1");
	}

	@After
	public void tearDown() throws Exception {
		activity.finish();
		if (ServerConnection.currentClient != null)
			ServerConnection.currentClient.close();
		for (SocketConnection other : others)
			other.close();
		server.stop();
	}

	@Test
	public void mailInboxReadReplyDeleteAndUnreadCount() throws Exception {
		SocketConnection binh = other("binh123");
		call(binh, "send_msg", "receiver_name", "an1234", "content", "xin chao");
		call(binh, "add_contact", "partner_name", "an1234", "contact_type", "1");
		logIn();
		lobby.waitFor(() -> "3".equals(header()));
		openInbox();
		List<FriendDialog> inbox = fresh(FriendDialog.class, 3);
		assertTrue(texts(inbox.get(1)).contains(activity.getString(R.string.sender_vn) + "System"));
		press(inbox.get(2));
		lobby.waitFor(() -> field(Texts.SENDER_PREFIX + "binh123") != null);
		assertEquals("xin chao", field("xin chao").getText().toString());

		lobby.tap(lobby.button(Texts.REPLY_BUTTON_TEXT));
		lobby.waitFor(() -> field(Texts.RECIPIENT_PREFIX + "binh123") != null);
		lobby.tap(lobby.button(Texts.SEND_BUTTON_TEXT));
		field("").setText("cam on");
		lobby.tap(lobby.button(Texts.SEND_BUTTON_TEXT));
		lobby.waitFor(() -> (Texts.sentPrefix + " binh123" + Texts.sentSuffix).equals(ShadowToast.getTextOfLatestToast()));
		fresh(FriendDialog.class, 3);
		// the registration gift and the one reply (it goes unanswered): the empty text was not sent
		Vector sent = call(binh, "load_msg").getVector("vtMessage");
		for (int i = 0; i < 50 && sent.size() < 2; i++, Thread.sleep(100))
			sent = call(binh, "load_msg").getVector("vtMessage");
		assertEquals(2, sent.size());
		assertEquals("cam on", ((Vector) sent.get(1)).get(4));

		lobby.back();
		lobby.waitFor(() -> "2".equals(header()));
		openInbox();
		press(fresh(FriendDialog.class, 3).get(2).getDeleteButton());
		lobby.waitFor(() -> rows(FriendDialog.class).size() == 2);
	}

	@Test
	public void friendRequestsAreAcceptedOrRejectedAndNoticesShowTheirTexts() throws Exception {
		server.setCardPaid(true);
		call(other("an1234"), "function_charge_by_card", "card_number", "123456789", "card_serial", "987654321", "card_type", "VTT");
		SocketConnection binh = other("binh123");
		call(binh, "add_contact", "partner_name", "an1234", "contact_type", "1");
		logIn();
		openInbox();
		press(fresh(FriendDialog.class, 3).get(0));
		lobby.waitFor(() -> box().contains(activity.getString(R.string.gift_3) + " 10000 " + activity.getString(R.string.gift_4)));
		press(boxButton("Đóng"));
		press(fresh(FriendDialog.class, 2).get(0));
		lobby.waitFor(() -> box().contains(activity.getString(R.string.topup_1) + " 10000 " + activity.getString(R.string.topup_2)));
		press(boxButton("Đóng"));

		press(fresh(FriendDialog.class, 1).get(0));
		lobby.waitFor(() -> box().contains("binh123 muốn kết bạn"));
		press(boxButton("Đồng ý"));
		fresh(FriendDialog.class, 0);
		assertEquals("an1234", ((Vector) call(binh, "load_contact", "contact_type", "1").getVector("vector_friend").get(0)).get(1));

		call(binh, "add_contact", "partner_name", "an1234", "contact_type", "0");
		call(binh, "delete_contact", "partner_name", "an1234", "contact_type", "0");
		lobby.back();
		openInbox();
		press(fresh(FriendDialog.class, 2).get(1));
		lobby.waitFor(() -> box().contains("binh123 muốn giảng hòa"));
		press(boxButton("Không"));
		fresh(FriendDialog.class, 1);
		assertEquals("an1234", ((Vector) call(binh, "load_contact", "contact_type", "0").getVector("vector_friend").get(0)).get(1));
	}

	@Test
	public void friendsAndEnemiesListsAddAndRemove() throws Exception {
		lobby.register("chi1234", "matkhau1");
		SocketConnection an = other("an1234");
		for (String name : new String[] { "binh123", "chi1234" }) {
			SocketConnection friend = other(name);
			call(friend, "add_contact", "partner_name", "an1234", "contact_type", "1");
			call(an, "response_add_contact", "partner_name", name, "result", "1");
			if (name.equals("binh123"))
				friend.close();
		}
		logIn();
		activity.onCreateOptionsMenu(null);
		lobby.tap(lobby.button(Texts.CLOSE_ITEM));
		// online first
		assertTrue(texts(fresh(NumberEntryPanel.class, 2).get(0)).contains("chi1234"));
		addByName(" ");
		lobby.waitFor(() -> activity.getString(R.string.wrongNameForm).equals(ShadowToast.getTextOfLatestToast()));

		press(rows(NumberEntryPanel.class).get(0));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		lobby.waitFor(() -> field(Texts.RECIPIENT_PREFIX + "chi1234") != null);
		lobby.back();
		press(fresh(NumberEntryPanel.class, 2).get(1));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		fresh(NumberEntryPanel.class, 1);
		assertEquals(Texts.deleteSucceeded, ShadowToast.getTextOfLatestToast());

		press(rows(TableLabel.class).get(0));
		fresh(NumberEntryPanel.class, 0);
		addByName("binh123");
		assertTrue(texts(fresh(NumberEntryPanel.class, 1).get(0)).contains("binh123"));
		press(rows(TableLabel.class).get(0));
		assertTrue(texts(fresh(NumberEntryPanel.class, 1).get(0)).contains("chi1234"));
	}

	@Test
	public void richListShowsTheTopFive() throws Exception {
		logIn();
		activity.onCreateOptionsMenu(null);
		lobby.tap(lobby.button(Texts.HIDE_ITEM));
		lobby.waitFor(() -> rows(PlayerListPanel.class).size() == 1 && rows(NumberEntryPanel.class).size() == 5);
		Vector top = call(other("binh123"), "load_rich_top").getVector("vector_rich_top");
		for (int i = 0; i < 5; i++)
			assertEquals(List.of((i + 1) + ".", ((Vector) top.get(i)).get(1)), texts(rows(NumberEntryPanel.class).get(i)).subList(1, 3));
	}

	private void logIn() {
		lobby.logIn("an1234", "matkhau1");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null && !activity.getNetwork().m());
	}

	/** Waits for a newly loaded list of n rows and returns it. */
	private <T> List<T> fresh(Class<T> type, int n) {
		List<?> before = loaded;
		lobby.waitFor(() -> !activity.getNetwork().m() && rows(type).size() == n && Collections.disjoint(rows(type), before));
		loaded = rows(type);
		return rows(type);
	}

	/** The unread count beside the mail icon. */
	private String header() {
		ChooseScene room = activity.getPlayer().getRoomModel();
		for (int i = 1; i < room.A(); i++)
			if (room.c(i - 1) instanceof BackTouchHandler)
				return ((org.anddev.andengine.d.g.a) room.c(i)).b();
		return null;
	}

	private void openInbox() {
		lobby.waitFor(() -> !rows(BackTouchHandler.class).isEmpty());
		press(rows(BackTouchHandler.class).get(0));
		lobby.waitFor(() -> !activity.getNetwork().m());
	}

	private void addByName(String name) {
		press(rows(MenuTouchHandler.class).get(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		lobby.idle(50);
	}

	/** The texts of the request box. */
	private String box() {
		List<MessengerBox> boxes = rows(MessengerBox.class);
		return boxes.isEmpty() ? "" : String.join(" ", texts(boxes.get(0))).replaceAll("\\s+", " ");
	}

	private ConfirmButton boxButton(String caption) {
		for (c_2 button : rows(ConfirmButton.class))
			if (texts(button).contains(caption))
				return (ConfirmButton) button;
		throw new AssertionError(caption);
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> rows(Class<T> type) {
		List<c_2> entities = new ArrayList<>();
		LobbyDriver.collect(activity.getScene(), entities);
		List<T> shown = new ArrayList<>();
		for (c_2 entity : entities)
			if (type.isInstance(entity) && LobbyDriver.shown(entity))
				shown.add((T) entity);
		return shown;
	}

	private static List<String> texts(Object parent) {
		List<c_2> entities = new ArrayList<>();
		LobbyDriver.collect((org.anddev.andengine.d.a_2) parent, entities);
		List<String> texts = new ArrayList<>();
		for (c_2 entity : entities)
			if (entity instanceof org.anddev.andengine.d.g.a && LobbyDriver.shown(entity))
				texts.add(((org.anddev.andengine.d.g.a) entity).b());
		return texts;
	}

	/** As LobbyDriver.tap, on any entity. */
	private void press(Object entity) {
		lobby.waitFor(() -> !activity.getNetwork().m());
		float[] centre = ((org.anddev.andengine.d.a_2) entity).F();
		View view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, 0, action, centre[0] * view.getWidth() / 800f, centre[1] * view.getHeight() / 480f, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		lobby.idle(50);
	}

	/** The shown text field whose text starts with this; an empty start finds the editable one. */
	private EditText field(String start) {
		List<View> views = new ArrayList<>();
		views.add(activity.findViewById(android.R.id.content));
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			if (view instanceof EditText && view.isShown() && view.isEnabled() == start.isEmpty() && ((EditText) view).getText().toString().startsWith(start))
				return (EditText) view;
			if (view instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++)
					views.add(((ViewGroup) view).getChildAt(j));
		}
		return null;
	}

	/** Another player, logged in on its own connection to the stand-in. */
	private SocketConnection other(String name) throws Exception {
		SocketConnection connection = new SocketConnection(new Socket("127.0.0.1", server.getPort()));
		connection.connect();
		others.add(connection);
		call(connection, "login", "username", name, "password", Md5Util.md5("matkhau1"));
		return connection;
	}

	private static Message call(SocketConnection connection, String function, String... fields) throws Exception {
		Message message = new Message();
		message.setTimestamp(String.valueOf(System.currentTimeMillis()));
		for (int i = 0; i < fields.length; i += 2)
			message.put(fields[i], fields[i + 1]);
		return connection.sendRequest(function, function, message);
	}
}
