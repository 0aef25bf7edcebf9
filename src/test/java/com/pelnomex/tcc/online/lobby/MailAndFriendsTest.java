/*
 * Tests the lobby's mail box, friend and enemy lists and rich list. Each test starts a TestServer
 * and registers an1234 and binh123, then sets up mail, contacts or balances through
 * LobbyDriver.other connections. It then logs in as an1234 and checks scene rows and the server's
 * records. Lists reload asynchronously, so fresh waits for a set of rows sharing nothing with the
 * last one it returned, and stores that set in loaded. Further helpers read the unread count
 * beside the inbox button, the request box's texts and buttons, and Android text fields by how
 * their text starts.
 */
package com.pelnomex.tcc.online.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.a.d.net.SocketConnection;
import com.a.e.messenger.MessengerBox;
import com.game.ui.messenger.button.ConfirmButton;
import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.friend.MailRow;
import com.pelnomex.tcc.online.game2.NumberEntryPanel;
import com.pelnomex.tcc.online.login.PlayerListPanel;
import com.pelnomex.tcc.online.util.Texts;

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
	/**
	 * Rows from the last fresh call; empty at first, so the first call waits only on the count.
	 */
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
		lobby.close();
		server.stop();
	}

	@Test
	public void mailInboxReadReplyDeleteAndUnreadCount() throws Exception {
		SocketConnection binh = lobby.other("binh123");
		// binh123 sends a message and a friend request before an1234 logs in, so the header must
		// reach 3 and the inbox lists three rows.
		LobbyDriver.call(binh, "send_msg", "receiver_name", "an1234", "content", "xin chao");
		LobbyDriver.call(binh, "add_contact", "partner_name", "an1234", "contact_type", "1");
		logIn();
		lobby.waitFor(() -> "3".equals(header()));
		openInbox();
		List<MailRow> inbox = fresh(MailRow.class, 3);
		// Row 1 shows a System sender; row 2 is binh123's message, opened with the sender line and
		// its text in fields.
		assertTrue(LobbyDriver.texts(inbox.get(1)).contains("Người gửi: System"));
		lobby.tap(inbox.get(2));
		lobby.waitFor(() -> field(Texts.SENDER_PREFIX + "binh123") != null);
		assertEquals("xin chao", field("xin chao").getText().toString());

		lobby.tap(lobby.button(Texts.REPLY_BUTTON_TEXT));
		lobby.waitFor(() -> field(Texts.RECIPIENT_PREFIX + "binh123") != null);
		// This first press of send comes before any text is typed.
		lobby.tap(lobby.button(Texts.SEND_BUTTON_TEXT));
		field("").setText("cam on");
		lobby.tap(lobby.button(Texts.SEND_BUTTON_TEXT));
		lobby.waitFor(() -> (Texts.sentPrefix + " binh123" + Texts.sentSuffix).equals(ShadowToast.getTextOfLatestToast()));
		// After sending, the inbox reloads with the same count of three rows.
		fresh(MailRow.class, 3);
		// the registration gift and the one reply (it goes unanswered): the empty text was not sent
		Vector sent = LobbyDriver.call(binh, "load_msg").getVector("vtMessage");
		// Polls binh123's box up to 50 times, 100 ms apart, since the reply may not be stored yet;
		// element 4 of a message vector holds its text.
		for (int i = 0; i < 50 && sent.size() < 2; i++, Thread.sleep(100))
			sent = LobbyDriver.call(binh, "load_msg").getVector("vtMessage");
		assertEquals(2, sent.size());
		assertEquals("cam on", ((Vector) sent.get(1)).get(4));

		lobby.back();
		// Having read the message, the header count drops from 3 to 2.
		lobby.waitFor(() -> "2".equals(header()));
		openInbox();
		// Deleting row 2 leaves 2 messages in an1234's record, read on a new connection.
		lobby.tap(fresh(MailRow.class, 3).get(2).getDeleteButton());
		assertEquals(2, LobbyDriver.call(lobby.other("an1234"), "load_msg").getVector("vtMessage").size());
	}

	@Test
	public void friendRequestsAreAcceptedOrRejectedAndNoticesShowTheirTexts() throws Exception {
		// With cards paid, an1234's card charge yields notices; with binh123's request the inbox
		// has three rows, and each one read or answered drops off: 3, 2, 1, 0.
		server.setCardPaid(true);
		LobbyDriver.call(lobby.other("an1234"), "function_charge_by_card", "card_number", "123456789", "card_serial", "987654321", "card_type", "VTT");
		SocketConnection binh = lobby.other("binh123");
		LobbyDriver.call(binh, "add_contact", "partner_name", "an1234", "contact_type", "1");
		logIn();
		openInbox();
		lobby.tap(fresh(MailRow.class, 3).get(0));
		// The gift notice joins gift_3, 10000 and gift_4; the next one joins topup_1, 10000 and
		// topup_2.
		lobby.waitFor(() -> box().contains(activity.getString(R.string.gift_3) + " 10000 " + activity.getString(R.string.gift_4)));
		lobby.tap(boxButton("Đóng"));
		lobby.tap(fresh(MailRow.class, 2).get(0));
		lobby.waitFor(() -> box().contains(activity.getString(R.string.topup_1) + " 10000 " + activity.getString(R.string.topup_2)));
		lobby.tap(boxButton("Đóng"));

		lobby.tap(fresh(MailRow.class, 1).get(0));
		lobby.waitFor(() -> box().contains("binh123 muốn kết bạn"));
		lobby.tap(boxButton("Đồng ý"));
		fresh(MailRow.class, 0);
		// Accepting puts an1234 as field 1 of the first entry in binh123's type 1 contacts.
		assertEquals("an1234", ((Vector) LobbyDriver.call(binh, "load_contact", "contact_type", "1").getVector("vector_friend").get(0)).get(1));

		// binh123 adds and deletes a type 0 contact, giving an1234 a second request. Refusing it
		// with 'Không' removes its row and leaves an1234 in binh123's type 0 list.
		LobbyDriver.call(binh, "add_contact", "partner_name", "an1234", "contact_type", "0");
		LobbyDriver.call(binh, "delete_contact", "partner_name", "an1234", "contact_type", "0");
		lobby.back();
		openInbox();
		lobby.tap(fresh(MailRow.class, 2).get(1));
		lobby.waitFor(() -> box().contains("binh123 muốn giảng hòa"));
		lobby.tap(boxButton("Không"));
		fresh(MailRow.class, 1);
		assertEquals("an1234", ((Vector) LobbyDriver.call(binh, "load_contact", "contact_type", "0").getVector("vector_friend").get(0)).get(1));
	}

	@Test
	public void friendsAndEnemiesListsAddAndRemove() throws Exception {
		lobby.register("chi1234", "matkhau1");
		SocketConnection an = lobby.other("an1234");
		// binh123 and chi1234 each ask for friendship and an1234 accepts on its own connection.
		// binh123's connection is then closed, so chi1234 stays logged in while binh123 does not.
		for (String name : new String[] { "binh123", "chi1234" }) {
			SocketConnection friend = lobby.other(name);
			LobbyDriver.call(friend, "add_contact", "partner_name", "an1234", "contact_type", "1");
			LobbyDriver.call(an, "response_add_contact", "partner_name", name, "result", "1");
			if (name.equals("binh123"))
				friend.close();
		}
		logIn();
		activity.onCreateOptionsMenu(null);
		lobby.tap(lobby.button(Texts.FRIENDS_ITEM));
		// online first
		assertTrue(LobbyDriver.texts(fresh(NumberEntryPanel.class, 2).get(0)).contains("chi1234"));
		// A blank name is refused with the wrongNameForm toast.
		addByName(" ");
		lobby.waitFor(() -> activity.getString(R.string.wrongNameForm).equals(ShadowToast.getTextOfLatestToast()));

		// Item 0 of a row's dialog opens a mail to chi1234; item 1 on binh123's row deletes that
		// contact, leaving one row.
		lobby.tap(lobby.rows(NumberEntryPanel.class).get(0));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		lobby.waitFor(() -> field(Texts.RECIPIENT_PREFIX + "chi1234") != null);
		lobby.back();
		lobby.tap(fresh(NumberEntryPanel.class, 2).get(1));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		fresh(NumberEntryPanel.class, 1);
		lobby.waitFor(() -> Texts.deleteSucceeded.equals(ShadowToast.getTextOfLatestToast()));

		// The switch button shows the other list, empty at first. binh123 added there becomes its
		// one row, and switching back shows chi1234 alone.
		lobby.tap(lobby.rows(ContactSwitchButton.class).get(0));
		fresh(NumberEntryPanel.class, 0);
		addByName("binh123");
		assertTrue(LobbyDriver.texts(fresh(NumberEntryPanel.class, 1).get(0)).contains("binh123"));
		lobby.tap(lobby.rows(ContactSwitchButton.class).get(0));
		assertTrue(LobbyDriver.texts(fresh(NumberEntryPanel.class, 1).get(0)).contains("chi1234"));
	}

	@Test
	public void richListRanksTheFiveRichestPlayers() throws Exception {
		for (String name : new String[] { "chi1234", "dung123", "em12345", "giang12" })
			lobby.register(name, "matkhau1");
		// an 13000, binh 7000; chi 8000, dung 12000; em 9000, giang 11000
		String[][] transfers = { { "binh123", "an1234", "3000" }, { "chi1234", "dung123", "2000" }, { "em12345", "giang12", "1000" } };
		for (String[] transfer : transfers)
			LobbyDriver.call(lobby.other(transfer[0]), "transfer_money", "user_transfer", transfer[1], "money_transfer", transfer[2]);
		logIn();
		activity.onCreateOptionsMenu(null);
		lobby.tap(lobby.button(Texts.RICH_LIST_ITEM));
		lobby.waitFor(() -> lobby.rows(PlayerListPanel.class).size() == 1 && lobby.rows(NumberEntryPanel.class).size() == 5);
		// Six accounts but five rows: by the balances above the order is 13000, 12000, 11000,
		// 9000, 8000, and binh123 at 7000 is left out. Texts 1 and 2 of each row are the rank with
		// a dot and the name.
		String[] richest = { "an1234", "dung123", "giang12", "em12345", "chi1234" };
		for (int i = 0; i < 5; i++)
			assertEquals(List.of((i + 1) + ".", richest[i]), LobbyDriver.texts(lobby.rows(NumberEntryPanel.class).get(i)).subList(1, 3));
	}

	private void logIn() {
		lobby.logIn("an1234", "matkhau1");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null && !activity.getNetwork().m());
	}

	/** Waits for a newly loaded list of n rows, the old rows taken off, and returns it. */
	private <T> List<T> fresh(Class<T> type, int n) {
		// Waits for m() to be false, exactly n shown rows, none of them in before, and o() false
		// on every old row. The list is read again for the return value.
		List<?> before = loaded;
		lobby.waitFor(() -> !activity.getNetwork().m() && lobby.rows(type).size() == n && Collections.disjoint(lobby.rows(type), before)
				&& before.stream().noneMatch(row -> ((org.anddev.andengine.d.a_2) row).o()));
		loaded = lobby.rows(type);
		return lobby.rows(type);
	}

	/** The unread count beside the mail icon. */
	private String header() {
		ChooseScene room = activity.getPlayer().getRoomModel();
		// Starts at 1 so c(i - 1) exists; returns b() of the child right after the first
		// InboxButton, or null when there is none.
		for (int i = 1; i < room.A(); i++)
			if (room.c(i - 1) instanceof InboxButton)
				return ((org.anddev.andengine.d.g.a) room.c(i)).b();
		return null;
	}

	private void openInbox() {
		// The inbox button is taken from the scene's shown rows by type, not found by caption.
		lobby.waitFor(() -> !lobby.rows(InboxButton.class).isEmpty());
		lobby.tap(lobby.rows(InboxButton.class).get(0));
		lobby.waitFor(() -> !activity.getNetwork().m());
	}

	private void addByName(String name) {
		lobby.tap(lobby.rows(AddContactButton.class).get(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		lobby.idle(50);
	}

	/** The texts of the request box. */
	private String box() {
		List<MessengerBox> boxes = lobby.rows(MessengerBox.class);
		// Texts are joined and each whitespace run collapsed to one space, so wrapped lines still
		// match one sentence; empty when no box shows.
		return boxes.isEmpty() ? "" : String.join(" ", LobbyDriver.texts(boxes.get(0))).replaceAll("\\s+", " ");
	}

	private ConfirmButton boxButton(String caption) {
		for (c_2 button : lobby.rows(ConfirmButton.class))
			if (LobbyDriver.texts(button).contains(caption))
				return (ConfirmButton) button;
		// A missing caption fails with that caption as the message.
		throw new AssertionError(caption);
	}

	/** The shown text field whose text starts with this; an empty start finds the editable one. */
	private EditText field(String start) {
		List<View> views = new ArrayList<>();
		views.add(activity.findViewById(android.R.id.content));
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			// A non-empty start matches only disabled fields, an empty start only enabled ones,
			// whose text always passes startsWith of the empty string.
			if (view instanceof EditText && view.isShown() && view.isEnabled() == start.isEmpty() && ((EditText) view).getText().toString().startsWith(start))
				return (EditText) view;
			if (view instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++)
					views.add(((ViewGroup) view).getChildAt(j));
		}
		return null;
	}

}
