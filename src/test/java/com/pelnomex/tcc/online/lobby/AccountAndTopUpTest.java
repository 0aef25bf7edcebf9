/*
 * Exercises the account screens of MainMenuActivity end to end. Each test starts a TestServer and
 * a fresh activity, registers an1234 and binh123, and drives the lobby through LobbyDriver. It
 * then checks shown texts, toasts, started intents and the server's own records. Changes made on
 * the side go through LobbyDriver.other connections, so the client must pick them up by itself.
 * Each account starts at 10000 Xu, as the expected 10500 after a 500 transfer and 9300 after
 * sending 700 show.
 */
package com.pelnomex.tcc.online.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.a.d.net.SocketConnection;
import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.login.GamePanel;
import com.pelnomex.tcc.online.login.TopUpScene;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.UiUtil;
import com.pelnomex.tcc.online.v.TextLabel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

/** Account info, change password, top-up, send coins, the lobby's own refreshes and its dialogs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AccountAndTopUpTest {
	private GameServer server;
	private MainMenuActivity activity;
	private LobbyDriver lobby;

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
		// The lobby's connections are closed before the server they talk to is stopped.
		lobby.close();
		server.stop();
	}

	@Test
	public void accountPanelShowsTheLoginRowThenTheServersBalance() throws Exception {
		logIn();
		// binh123 pays an1234 over its own connection, so the room header must show 10000 + 500 =
		// 10500, formatted by UiUtil.addThousandsSeparators, without any step in the client.
		LobbyDriver.call(lobby.other("binh123"), "transfer_money", "user_transfer", "an1234", "money_transfer", "500");
		String balance = UiUtil.addThousandsSeparators("10500") + " Xu";
		lobby.waitFor(() -> LobbyDriver.texts(activity.getPlayer().getRoomModel()).contains(balance));
		menu(Texts.ACCOUNT_ITEM);
		List<String> shown = LobbyDriver.texts(lobby.rows(GamePanel.class).get(0));
		// The first GamePanel row must hold the name, the balance, a fixed text and a win/loss
		// count of 0/0 for a new account; shown is the assertion message, so a failure lists what
		// was there.
		assertTrue(shown.toString(), shown.containsAll(List.of("an1234", balance, "Dan choi Thon", Texts.WIN_LOSS_PREFIX + "0/0")));
		lobby.tap(lobby.button(Texts.BACK_BUTTON_TEXT));
		// Back returns to the lobby, where the account item is a button again.
		lobby.waitFor(() -> lobby.button(Texts.ACCOUNT_ITEM) != null);
	}

	@Test
	public void changePasswordChecksTheNewAndOldPasswordsAndTakesEffect() {
		logIn();
		menu(Texts.ACCOUNT_ITEM);
		lobby.tap(lobby.button(Texts.CHANGE_PASSWORD_BUTTON_TEXT));
		// The change-password form has three fields, filled by change in the order old, new,
		// confirmation.
		lobby.waitFor(() -> fields().size() == 3);
		List<EditText> fields = fields();
		// '12345' has five characters and is refused as too short even though the old password is
		// right.
		change(fields, "matkhau1", "12345", "12345", Texts.passwordTooShort);
		change(fields, "matkhau1", "matkhau5", "matkhau6", Texts.samePassword);
		change(fields, "saimatkhau", "matkhau2", "matkhau2", Texts.wrongPassword);
		// the old password still holds after the refused confirmation
		change(fields, "matkhau1", "matkhau2", "matkhau2", Texts.passwordChanged);
		lobby.waitFor(() -> lobby.button(Texts.CHANGE_PASSWORD_BUTTON_TEXT) != null);
		// After the accepted change the new-password field is empty again.
		assertEquals("", fields.get(1).getText().toString());

		// Two backs lead to the lobby with its S1 button, and a third brings the logout dialog.
		// Its negative button is pressed, then logging in with matkhau2 must reach the lobby
		// again.
		lobby.back();
		lobby.back();
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null);
		lobby.back();
		lobby.waitFor(() -> Texts.logoutMessage.equals(LobbyDriver.dialogText()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		lobby.logIn("an1234", "matkhau2");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null);
	}

	@Test
	public void topUpShowsTheRatesOpensSmsAndCardChargesAreUnpaid() {
		logIn();
		menu(Texts.TOP_UP_ITEM);
		// The first rate row must show 5000 with separators in VND against 4000 Xu in
		// UiUtil.formatCompact form.
		String rate = UiUtil.addThousandsSeparators("5000") + " VND = " + UiUtil.formatCompact(4000) + " Xu";
		lobby.waitFor(() -> LobbyDriver.texts(lobby.rows(TopUpScene.class).get(0)).contains(rate));
		lobby.tap(lobby.button(Texts.smsTitle));
		// Each pair is the caption suffix after Texts.smsPrefix and the digit put into the number,
		// so ' 15.000' must start an SMS to smsto:8749 whose body names the logged-in account.
		for (String[] sms : new String[][] { { " 15.000", "7" }, { " 5.000", "5" }, { " 10.000", "6" } }) {
			lobby.tap(lobby.button(Texts.smsPrefix + sms[0]));
			// getNextStartedActivity takes each intent off Robolectric's queue, so every round
			// reads the intent that its own tap started.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals("smsto:8" + sms[1] + "49", intent.getDataString());
			assertEquals("IMD TCC an1234", intent.getStringExtra("sms_body"));
		}

		// Back leaves the SMS list for the top-up choice, where the card button is.
		lobby.back();
		lobby.tap(lobby.button(Texts.cardTitle));
		lobby.waitFor(() -> fields().size() == 2);
		LobbyDriver.idle(100);
		// Provider index 4 with a filled number and serial is sent; with cards left unpaid on the
		// server the reply is the phanhoifail toast.
		Spinner provider = (Spinner) views(Spinner.class).get(0);
		provider.setSelection(4, false);
		fields().get(0).setText("12345678901");
		fields().get(1).setText("98765432101");
		lobby.tap(lobby.button(Texts.confirmTitle));
		lobby.waitFor(() -> activity.getString(R.string.phanhoifail).equals(ShadowToast.getTextOfLatestToast()));

		// Index 5 changes the form to a single field; tapping the second shown TextLabel then
		// gives the noseri toast.
		provider.setSelection(5, false);
		lobby.waitFor(() -> fields().size() == 1);
		lobby.tap(lobby.rows(TextLabel.class).get(1));
		lobby.waitFor(() -> activity.getString(R.string.noseri).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void sendCoinsRefusesWithTheReasonAndMovesTheAmountBetweenBothBalances() throws Exception {
		logIn();
		menu(Texts.TRANSFER_ITEM);
		lobby.waitFor(() -> fields().size() == 2);
		// Each refusal is a recipient, an amount and the exact toast: an unknown name, 20000
		// against a 10000 balance, and an empty amount.
		String[][] refused = { { "khong_co", "700", "Người nhận khong_co không tồn tại." }, { "binh123", "20000", "Bạn không đủ Xu để chuyển 20000 Xu." },
				{ "binh123", "", "Số Xu chuyển phải lớn hơn 0." } };
		for (String[] transfer : refused) {
			fields().get(0).setText(transfer[0]);
			fields().get(1).setText(transfer[1]);
			lobby.tap(lobby.button(activity.getString(R.string.accept)));
			lobby.waitFor(() -> transfer[2].equals(ShadowToast.getTextOfLatestToast()));
		}
		// only the accepted transfer moves coins
		fields().get(0).setText("binh123");
		fields().get(1).setText("700");
		lobby.tap(lobby.button(activity.getString(R.string.accept)));
		lobby.waitFor(() -> activity.getString(R.string.tranfersuccess).equals(ShadowToast.getTextOfLatestToast()));
		// After the accepted 700 the form closes back to the lobby menu, with no text field left
		// shown.
		lobby.waitFor(() -> lobby.button(Texts.ACCOUNT_ITEM) != null && fields().isEmpty());
		lobby.back();
		// an1234's header must show 10000 - 700 = 9300, and binh123's info, read on a second
		// connection, must show 10000 + 700 = 10700 as its first element.
		lobby.waitFor(() -> LobbyDriver.texts(activity.getPlayer().getRoomModel()).contains(UiUtil.addThousandsSeparators("9300") + " Xu"));
		assertEquals("10700", LobbyDriver.call(lobby.other("binh123"), "function_basic_user_info").getVector("vector_basic_user_info").get(0));
	}

	@Test
	public void aLowBalanceOpensTopUpOnceAndTheHeaderPulsesAndScrollsTheEvents() throws Exception {
		// With 10000 - 9995 = 5 Xu left, logging in opens the top-up card screen by itself. The
		// unread count is read from the server beforehand so the header can be checked against it.
		SocketConnection an = lobby.other("an1234");
		LobbyDriver.call(an, "transfer_money", "user_transfer", "binh123", "money_transfer", "9995");
		LobbyDriver.call(lobby.other("binh123"), "send_msg", "receiver_name", "an1234", "content", "xin chao");
		String unread = LobbyDriver.call(an, "unread_mail_count").getString("unread_mail_count");
		lobby.logIn("an1234", "matkhau1");
		lobby.waitFor(() -> lobby.button(Texts.cardTitle) != null);
		// Two backs leave top-up for the room.
		lobby.back();
		lobby.back();
		ChooseScene room = activity.getPlayer().getRoomModel();
		lobby.waitFor(() -> room.isVisible() && LobbyDriver.texts(room).containsAll(List.of("an1234", "5 Xu", unread)));
		// Four samples of room.inboxButton.u(), taken 300 ms of looper time apart, must come out
		// as exactly the set {1.0, 0.8}.
		Set<Float> scales = new HashSet<>();
		for (int i = 0; i < 4; i++, LobbyDriver.idle(300))
			scales.add(room.inboxButton.u());
		assertEquals(Set.of(1.0f, 0.8f), scales);

		// Waits up to 120 rounds of 1000 ms of looper time for the scrolling event text to appear
		// among the room's shown texts.
		for (int i = 0; i < 120 && !LobbyDriver.texts(room).contains("Mời bạn bè nhận 500 Xu"); i++)
			LobbyDriver.idle(1000);
		assertTrue(LobbyDriver.texts(room).contains("Mời bạn bè nhận 500 Xu"));
		// Real time then passes as well, and the card button must still be absent, so top-up was
		// opened just the once.
		Thread.sleep(2000);
		LobbyDriver.idle(100);
		assertNull(lobby.button(Texts.cardTitle));
	}

	@Test
	public void updateDialogOpensTheStoreAndTheSuggestionOpensTopUp() {
		// With the latest version at 5, login shows an update dialog. Its positive button starts a
		// market intent for the server's package and leaves the client on the login screen.
		server.setLatestVersion(5);
		lobby.logIn("an1234", "matkhau1");
		lobby.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.update), update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		LobbyDriver.idle(50);
		assertEquals("market://details?id=standin.update", shadowOf(activity).getNextStartedActivity().getDataString());
		lobby.waitFor(() -> lobby.button(Texts.loginText) != null);

		// At version 4 logIn reaches the lobby; S5 then shows the goiy_content dialog, whose
		// positive button opens top-up.
		server.setLatestVersion(4);
		logIn();
		lobby.tap(lobby.button(activity.getString(R.string.S5)));
		lobby.waitFor(() -> activity.getString(R.string.goiy_content).equals(LobbyDriver.dialogText()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		lobby.waitFor(() -> lobby.button(Texts.cardTitle) != null);
	}

	/**
	 * Waits for both the S1 button and getNetwork().m() being false, so callers can tap straight
	 * away.
	 */
	private void logIn() {
		lobby.logIn("an1234", "matkhau1");
		lobby.waitFor(() -> lobby.button(activity.getString(R.string.S1)) != null && !activity.getNetwork().m());
	}

	/** Opens the lobby menu (the menu key) and presses one of its items. */
	private void menu(String item) {
		// null is passed as the Menu; the items appear as NumberedButtons in the render scene,
		// which is where lobby.button finds them.
		activity.onCreateOptionsMenu(null);
		lobby.waitFor(() -> lobby.button(item) != null);
		lobby.tap(lobby.button(item));
		lobby.waitFor(() -> !activity.getNetwork().m());
	}

	/**
	 * Fills old, new and confirmation, presses change and waits for the given toast. The same
	 * three fields are reused between calls, so each call overwrites all of them.
	 */
	private void change(List<EditText> fields, String old, String password, String confirmation, String toast) {
		fields.get(0).setText(old);
		fields.get(1).setText(password);
		fields.get(2).setText(confirmation);
		lobby.tap(lobby.button(Texts.CHANGE_LABEL));
		lobby.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * The number of shown EditTexts tells which form is up: 3 for the password form, 2 for card or
	 * transfer.
	 */
	private List<EditText> fields() {
		List<EditText> fields = new ArrayList<>();
		for (View view : views(EditText.class))
			fields.add((EditText) view);
		return fields;
	}

	/** The shown views of a type, in layout order. */
	private List<View> views(Class<?> type) {
		// Breadth-first walk: children are appended while the list is scanned, so order is by
		// depth, then child index. Filtering only after the walk still lets the walk pass through
		// views of other types.
		List<View> views = new ArrayList<>();
		views.add(activity.findViewById(android.R.id.content));
		for (int i = 0; i < views.size(); i++)
			if (views.get(i) instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup) views.get(i)).getChildCount(); j++)
					views.add(((ViewGroup) views.get(i)).getChildAt(j));
		views.removeIf(view -> !type.isInstance(view) || !view.isShown());
		return views;
	}

}
