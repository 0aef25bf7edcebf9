/*
 * Runs the online table activity against the server from TestServer. Each test registers and logs
 * in players through AccountClient, joins a table by number and builds the activity from the
 * extras the lobby would pass. Other players act through their own connections by sending requests
 * with send, while the table's player acts through scene touches, sensor samples, text fields and
 * dialogs. ServerConnection.currentClient is shared static state: the table uses it, and join
 * swaps it only for its query and then restores it. Work arrives on other threads, so checks
 * mostly go through await, which moves the main looper and real time together.
 */
package com.pelnomex.tcc.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.a.d.net.Message;
import com.a.d.net.SocketConnection;
import com.a.d.net.MessageDispatcher;
import com.app.util.Analytics;
import com.game.ui.messenger.button.ConfirmButton;
import com.pelnomex.tcc.online.countdown.CountdownScene;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.game.GameScene;
import com.pelnomex.tcc.online.lobby.ChooseScene;
import com.pelnomex.tcc.online.lobby.LobbyDriver;
import com.pelnomex.tcc.online.menu.PlayScene;
import com.pelnomex.tcc.online.menu.Tier;
import com.pelnomex.tcc.online.net.AccountClient;
import com.pelnomex.tcc.online.net.ClientSocket;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.net.RoomEventHandler;
import com.pelnomex.tcc.online.net.RoomQuery;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.table.Gender;
import com.pelnomex.tcc.online.table.PlayerSeat;
import com.pelnomex.tcc.online.table.Side;
import com.pelnomex.tcc.online.util.SingletonHolder;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import standin.server.GameServer;
import standin.server.TestServer;

/** The table as the lobby opens it: logged in, joined through join_room, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class TomCuaCaActivityTest {
	private GameServer server;
	private MainMenuActivity lobby;
	private SensorManager sensors;
	/**
	 * Counts media lookups, so a test can tell when the table loads another sound.
	 */
	private final AtomicInteger soundsLoaded = new AtomicInteger();

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// Built without setup, so its lifecycle never runs; it serves as the Context for
		// registration, login and intents.
		lobby = Robolectric.buildActivity(MainMenuActivity.class).get();
		// what the lobby's onCreate and server list set up before a table is opened
		Texts.init(lobby, SingletonHolder.instance);
		Analytics.init(lobby);
		GameConfig.pendingList = new ArrayList();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			soundsLoaded.incrementAndGet();
			return new ShadowMediaPlayer.MediaInfo();
		});
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer registered here is the default one that shake sends from.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
	}

	/**
	 * Set by each logIn, so after join it holds the joined player's account, not the table
	 * player's.
	 */
	private Account account;

	private ClientSocket logIn(String name) {
		account = new Account();
		account.setName(name);
		account.setPassword("matkhau1");
		account.setTitle("0901234567");
		// A failed registration stops the test here rather than at login.
		assertTrue(AccountClient.register(account, lobby));
		return AccountClient.login(account, lobby);
	}

	/** Joins the table and starts the activity with the extras EnterTableCallback gives it. */
	private TomCuaCaActivity enter(String name, int tableId) throws Exception {
		return open(tableIntent(name, tableId));
	}

	/** Logs in, joins the table and gives the intent EnterTableCallback starts the table with. */
	private Intent tableIntent(String name, int tableId) {
		// The table player's connection becomes current before the table query, as join does for
		// other players.
		ServerConnection.currentClient = logIn(name);
		ChooseScene.cachedTables = RoomQuery.getPlayerList(tableId);
		ServerConnection.currentClient.addListener(RoomEventHandler.joinHandler);
		Intent intent = new Intent(lobby, TomCuaCaActivity.class);
		// RoomID is the table number divided by ten in integer arithmetic, so 111 and 112 both
		// give "11".
		intent.putExtra("RoomID", Integer.toString(tableId / 10));
		intent.putExtra("TableID", tableId);
		intent.putExtra("ServerName", "Dan choi Xom");
		intent.putExtra("TableNumber", "1");
		return intent;
	}

	private static TomCuaCaActivity open(Intent intent) throws Exception {
		// The window gains focus after setup, as on a device once the table is in front.
		TomCuaCaActivity table = Robolectric.buildActivity(TomCuaCaActivity.class, intent).setup().windowFocusChanged(true).get();
		await(() -> table.ready);
		// the panels u_() posts to the UI thread
		shadowOf(Looper.getMainLooper()).idle();
		return table;
	}

	/** Whether every die has turned and lit its square. */
	private static boolean lit(PlayScene scene) {
		// A die counts as turned once getLevel() is set. Its asString is the index of the square
		// that must show a bet, so level "4" needs getCharacters()[4].hasBet().
		for (int i = 0; i < 3; i++)
			if (scene.getBalls()[i].getLevel() == null || !scene.getCharacters()[Integer.parseInt(scene.getBalls()[i].getLevel().asString())].hasBet())
				return false;
		return true;
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Each pass moves the looper 50 ms and sleeps 50 ms of real time for other threads, so the
		// wait lasts about 20 s at most. The final assertion fails the test if the condition never
		// held.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Logs another player in and seats them at the table (their own connection, no activity). */
	private ClientSocket join(String name, int tableId) {
		ClientSocket me = ServerConnection.currentClient;
		ClientSocket other = logIn(name);
		ServerConnection.currentClient = other;
		RoomQuery.getPlayerList(tableId);
		// The table player's connection is put back, so the activity keeps using it.
		ServerConnection.currentClient = me;
		return other;
	}

	/** A request from another player's connection: the function, then keys and values. */
	private static void send(ClientSocket player, String function, String... keysAndValues) {
		Message request = new Message();
		// nanoTime gives each request its own timestamp.
		request.setTimestamp(String.valueOf(System.nanoTime()));
		// Pairs are read two at a time; an odd count makes the last key read past the array and
		// throw.
		for (int i = 0; i < keysAndValues.length; i += 2)
			request.put(keysAndValues[i], keysAndValues[i + 1]);
		player.sendRequest("xxx", function, request);
	}

	private static PlayerSeat seat(PlayScene scene, String label) {
		// the table's push thread changes the list while the test reads it
		for (PlayerSeat seat : scene.getItems().toArray(new PlayerSeat[0]))
			if (seat.getLabel().equals(label))
				return seat;
		// Returns null when no seat has the label, which tests use to see that a player has gone.
		return null;
	}

	/** The texts of every shown text entity (it and its parents visible) under the parent, each ended by '|'. */
	private static String texts(org.anddev.andengine.d.a_2 parent) {
		StringBuilder out = new StringBuilder();
		// Each text is closed by '|', so "a" and "b" give "a|b|". A check such as "|cuong vào
		// bàn|" therefore matches a whole text, not part of one.
		for (String text : LobbyDriver.texts(parent))
			out.append(text).append('|');
		return out.toString();
	}

	private static List<org.anddev.andengine.d.c_2> entities(org.anddev.andengine.d.a_2 parent) {
		List<org.anddev.andengine.d.c_2> out = new ArrayList<>();
		LobbyDriver.collect(parent, out);
		return out;
	}

	/** The shown button (it and its parents visible) whose caption starts with the text. */
	private static NumberedButton button(TomCuaCaActivity table, String caption) {
		return LobbyDriver.button(table.getScene(), caption);
	}

	/** The shown text fields over the table, in layout order. */
	private static List<EditText> fields(TomCuaCaActivity table) {
		List<EditText> out = new ArrayList<>();
		// Only direct children of rootLayout that are visible EditTexts count, so indexes follow
		// layout order.
		for (int i = 0; i < table.rootLayout.getChildCount(); i++)
			if (table.rootLayout.getChildAt(i) instanceof EditText && table.rootLayout.getChildAt(i).getVisibility() == View.VISIBLE)
				out.add((EditText) table.rootLayout.getChildAt(i));
		return out;
	}

	/** The push handler the connection hands its pushes to. */
	private static Object handlerOf(SocketConnection connection) throws Exception {
		Field dispatcher = SocketConnection.class.getDeclaredField("dispatcher");
		Field handler = MessageDispatcher.class.getDeclaredField("requestHandler");
		dispatcher.setAccessible(true);
		handler.setAccessible(true);
		// A null result means the connection's dispatcher has no request handler set.
		return handler.get(dispatcher.get(connection));
	}

	/** The first shown entity of the class with this simple name. */
	private static org.anddev.andengine.d.c_2 find(org.anddev.andengine.d.a_2 parent, String type) {
		for (org.anddev.andengine.d.c_2 entity : entities(parent))
			if (entity.getClass().getSimpleName().equals(type) && LobbyDriver.shown(entity))
				return entity;
		return null;
	}

	/** The shown yes (0) or no (1) button of the vote box. */
	private static ConfirmButton voteButton(PlayScene scene, int index) {
		List<ConfirmButton> buttons = new ArrayList<>();
		for (org.anddev.andengine.d.c_2 entity : entities(scene.getPopup()))
			if (entity instanceof ConfirmButton && ((ConfirmButton) entity).m())
				buttons.add((ConfirmButton) entity);
		// Throws IndexOutOfBoundsException when the box shows fewer buttons than the index needs.
		return buttons.get(index);
	}

	/** A press and release at the area's centre, through its scene's touch dispatch. */
	private static void press(org.anddev.andengine.d.e.a area) {
		org.anddev.andengine.d.c_2 scene = area;
		// Climbs p() to the topmost entity, which must be the scene that takes the touch.
		while (scene.p() != null)
			scene = scene.p();
		float[] centre = area.F();
		// Actions 0 and 1 are sent in turn at the same centre point, and then the main looper runs
		// what the touch posted.
		for (int action = 0; action < 2; action++)
			((org.anddev.andengine.d.d.b) scene).onSceneTouch(new org.anddev.andengine.f.a.a_2(action, centre[0], centre[1]));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void shake(float value) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The same value goes on all three axes; a shake is two such samples that differ in value
		// and are sent apart in time.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {value, value, value}).build());
	}

	@Test
	public void chatSendsTheTypedLineAndShowsTheTablesLines() throws Exception {
		TomCuaCaActivity table = enter("an", 111);
		PlayScene scene = table.playScene;
		ClientSocket binh = join("binh", 111);
		await(() -> seat(scene, "binh") != null);
		// Pressing the score label brings up the chat field. Sending empties it, and the typed
		// line must reach the side bar along with binh's.
		press(scene.getScoreLabel());
		EditText input = fields(table).get(0);
		input.setText("xin chao");
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("", input.getText().toString());
		send(binh, "chat_room", "content", "chao an");
		await(() -> texts(scene.sideBar).contains("xin chao") && texts(scene.sideBar).contains("chao an"));
	}

	@Test
	public void seatPanelAddsFriendAndEnemyAndTheDealerStartsAKickVoteThatTheBoxAnswers() throws Exception {
		TomCuaCaActivity table = enter("an", 112);
		PlayScene scene = table.playScene;
		ClientSocket binh = join("binh", 112);
		join("cuong", 112);
		await(() -> seat(scene, "cuong") != null);
		press(seat(scene, "cuong"));
		assertTrue(scene.getPlayerPanel().m());
		// texts joins the panel's texts with '|', so an empty text shows as '||': the panel opens
		// with the name and then an empty entry.
		assertTrue(texts(scene.getPlayerPanel()).startsWith("cuong||"));
		assertTrue(texts(scene.getPlayerPanel()).contains("|10000||"));
		assertTrue(texts(scene.getPlayerPanel()).contains("|" + Gender.FEMALE.getDisplayName() + "||"));
		assertTrue(texts(scene.getPlayerPanel()).contains("|" + table.getString(R.string.winlose) + " : 0/0||"));
		// Panel button 0 sends a friend request and answers with a toast; button 2 adds cuong to
		// the list that loadContacts(false) returns.
		press(scene.getPlayerPanel().getButtons()[0]);
		assertEquals(table.getString(R.string.sented), ShadowToast.getTextOfLatestToast());
		press(seat(scene, "cuong"));
		press(scene.getPlayerPanel().getButtons()[2]);
		assertEquals("cuong", ContactService.loadContacts(false)[0].getName());

		// binh asks to push cuong out: no, then yes, and cuong is gone, from the players' strip too
		PlayerSeat cuong = seat(scene, "cuong");
		// cuong's seat was kept just above, so that once it leaves the list the test can still
		// check it is no longer shown.
		send(binh, "start_vote_kick", "user_to_vote", "cuong");
		await(() -> scene.getPopup().m());
		// the box shows cuong's avatar by her gender
		assertEquals(1, ((org.anddev.andengine.d.f.a) ((org.anddev.andengine.d.a_2) find(scene.getPopup(), "CounterLabel")).c(0)).P());
		// The no button closes the box; the second vote is answered yes and removes cuong.
		press(voteButton(scene, 1));
		assertTrue(!scene.getPopup().m());
		send(binh, "start_vote_kick", "user_to_vote", "cuong");
		await(() -> scene.getPopup().m());
		press(voteButton(scene, 0));
		await(() -> seat(scene, "cuong") == null && !LobbyDriver.shown(cuong));

		// the dealer's kick button puts binh to the vote
		List<String> pushes = new ArrayList<>();
		// The listener records each push binh receives and returns null.
		binh.addListener(push -> { pushes.add(push.getFunction() + ":" + push.getString("user_to_vote")); return null; });
		press(seat(scene, "binh"));
		// Panel button 3 on binh's seat must reach binh as a start_vote_kick that names him.
		press(scene.getPlayerPanel().getButtons()[3]);
		await(() -> pushes.contains("start_vote_kick:binh"));
	}

	@Test
	public void newMailBannerMoneyNoticesAndOtherPlayersJoiningAndLeaving() throws Exception {
		// binh is seated at table 112 before an, and the later part of the test treats him as the
		// dealer.
		ClientSocket binh = logIn("binh");
		ServerConnection.currentClient = binh;
		RoomQuery.getPlayerList(112);
		TomCuaCaActivity table = enter("an", 112);
		PlayScene scene = table.playScene;
		ClientSocket cuong = join("cuong", 112);
		await(() -> seat(scene, "cuong") != null && texts(scene.sideBar).contains(Texts.playerJoinedText));
		// the server's notice scrolls over the top twice, one after the other
		await(() -> texts(table.getScene()).contains("|cuong vào bàn|"));
		shadowOf(Looper.getMainLooper()).idleFor(14, TimeUnit.SECONDS);
		assertTrue(texts(table.getScene()).contains("|cuong vào bàn|"));
		shadowOf(Looper.getMainLooper()).idleFor(14, TimeUnit.SECONDS);
		// the push thread may still have been starting the first pass when the text showed
		await(() -> !texts(table.getScene()).contains("|cuong vào bàn|"));

		// a friend request comes as the new-mail banner; its box's yes answers it
		send(cuong, "add_contact", "partner_name", "an", "contact_type", "1");
		org.anddev.andengine.d.e.a banner = (org.anddev.andengine.d.e.a) find(table.getScene(), "NotificationPanel");
		await(() -> texts(banner).startsWith("1|") && !texts(banner).equals("1|"));
		// its line slides in for a second and goes a second after that, on the table's own clock
		shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
		assertNotEquals("1|", texts(banner));
		shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
		assertEquals("1|", texts(banner));
		press(banner);
		assertTrue(scene.getPopup().m());
		press(voteButton(scene, 0));
		assertEquals("cuong", ContactService.loadContacts(true)[0].getName());

		send(cuong, "transfer_money", "user_transfer", "an", "money_transfer", "500");
		// The first seat is the table player's own: 10000 plus the 500 sent gives 10500.
		await(() -> scene.getItems().get(0).getRemaining() == 10500);

		// the dealer leaves: his seat goes, from the strip too, and the player named next takes the dealer's place
		PlayerSeat dealer = seat(scene, "binh");
		// binh leaving makes an the host: the first seat's side turns to HOST, and the side bar
		// shows the leave text.
		send(binh, "leave_room", "room_id", "112");
		await(() -> seat(scene, "binh") == null && !LobbyDriver.shown(dealer) && "an".equals(scene.getHostSeat().getLabel()));
		assertSame(Side.HOST, scene.getItems().get(0).getSide());
		assertTrue(texts(scene.sideBar).contains(Texts.playerLeftText));
	}

	@Test
	public void inGameMenuTopUpFriendsRichListAndSendCoinsAndBackClosesEachInTurn() throws Exception {
		TomCuaCaActivity table = enter("an", 111);
		PlayScene scene = table.playScene;
		join("binh", 111);
		// Calling onCreateOptionsMenu with null brings up the table's own menu of scene buttons.
		table.onCreateOptionsMenu(null);
		// top-up: the rates, then a card the billing stand-in leaves unpaid
		press(button(table, Texts.TOP_UP_ITEM));
		assertTrue(texts(table.getScene()).contains("10.000 VND = "));
		press(button(table, Texts.cardTitle));
		await(() -> fields(table).size() == 2);
		fields(table).get(0).setText("12345678");
		fields(table).get(1).setText("1234567890");
		press(button(table, Texts.confirmTitle));
		// The card submission ends with the R.string.phanhoifail toast.
		await(() -> table.getString(R.string.phanhoifail).equals(ShadowToast.getTextOfLatestToast()));
		// a provider that takes no serial: its serial row says so
		for (int i = 0; i < table.rootLayout.getChildCount(); i++)
			if (table.rootLayout.getChildAt(i) instanceof Spinner)
				((Spinner) table.rootLayout.getChildAt(i)).setSelection(5, false);
		// Selection 5, made just above, picks a provider that takes no serial; the field count
		// dropping to 1 shows this.
		await(() -> fields(table).size() == 1);
		// skip(1) presses the second denomination item.
		press((org.anddev.andengine.d.e.a) entities(table.getScene()).stream().filter(e -> e.getClass().getSimpleName().equals("DenominationItem")).skip(1).findFirst().get());
		assertEquals(table.getString(R.string.noseri), ShadowToast.getTextOfLatestToast());
		// Two back presses leave the top-up screens and return to the menu, where the friends
		// button is shown again.
		table.onBackPressed();
		table.onBackPressed();
		assertTrue(button(table, Texts.FRIENDS_ITEM) != null);

		// friends: add binh by name (dialog 5); enemies: add him (dialog 6) and remove him (dialog 7)
		press(button(table, Texts.FRIENDS_ITEM));
		press((org.anddev.andengine.d.e.a) find(table.getScene(), "AddContactButton"));
		table.friendNameInput.setText("binh");
		// The latest alert dialog's negative button submits the typed name.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		await(() -> (Texts.addedPrefix + " binh" + Texts.addedSuffix).equals(ShadowToast.getTextOfLatestToast()) && !table.getLoadingProgress().m());
		org.anddev.andengine.d.f.a listSwitch = (org.anddev.andengine.d.f.a) find(table.getScene(), "ContactSwitchButton");
		press(listSwitch);
		// The loading progress must also be hidden before the next press.
		await(() -> listSwitch.P() == 1 && !table.getLoadingProgress().m());
		press((org.anddev.andengine.d.e.a) find(table.getScene(), "AddContactButton"));
		table.enemyNameInput.setText("binh");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		await(() -> find(table.getScene(), "NumberEntryPanel") != null && texts((org.anddev.andengine.d.a_2) find(table.getScene(), "NumberEntryPanel")).contains("|binh|"));
		press((org.anddev.andengine.d.e.a) find(table.getScene(), "NumberEntryPanel"));
		// Item 1 of the entry's list dialog is the choice that ends in the delete toast.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		await(() -> Texts.deleteSucceeded.equals(ShadowToast.getTextOfLatestToast()));
		table.onBackPressed();

		// the rich list, then coins to binh
		press(button(table, Texts.RICH_LIST_ITEM));
		String rich = texts((org.anddev.andengine.d.a_2) find(table.getScene(), "PlayerListPanel"));
		// The rich list ranks an first and binh second, and it must not list the dealer seat's
		// label.
		assertTrue(rich, rich.contains("|1.|an|") && rich.contains("|2.|binh|") && !rich.contains("Nhà cái"));
		table.onBackPressed();
		press(button(table, Texts.TRANSFER_ITEM));
		fields(table).get(0).setText("khong_co");
		fields(table).get(1).setText("500");
		press(button(table, table.getString(R.string.accept)));
		// An unknown recipient is refused with a toast that names them; the same field then takes
		// binh.
		await(() -> "Người nhận khong_co không tồn tại.".equals(ShadowToast.getTextOfLatestToast()));
		fields(table).get(0).setText("binh");
		press(button(table, table.getString(R.string.accept)));
		await(() -> table.getString(R.string.tranfersuccess).equals(ShadowToast.getTextOfLatestToast()));
		// 10000 minus the 500 sent gives 9500 on the player's seat.
		await(() -> scene.getItems().get(0).getRemaining() == 9500);
		table.onBackPressed();
		// The first back closes the transfer screen and returns to the menu; the second closes the
		// menu itself.
		assertTrue(button(table, Texts.TRANSFER_ITEM) != null);
		table.onBackPressed();
		assertTrue(button(table, Texts.TRANSFER_ITEM) == null);
	}

	@Test
	public void leaveWarningSendsLeaveRoomAndTheLobbyTakesTheConnectionBack() throws Exception {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// what the lobby's login (LoginCallback) leaves behind
		ServerConnection.currentClient = logIn("an");
		menu.menuState = account;
		// Loading room 11 puts its button into the menu scene, and pressing the button starts the
		// table for a result.
		menu.getPlayer().loadRoom(11);
		await(() -> LobbyDriver.button(menu.getScene(), menu.getString(R.string.songuoichoi)) != null);
		press(LobbyDriver.button(menu.getScene(), menu.getString(R.string.songuoichoi)));
		await(() -> shadowOf(menu).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
		TomCuaCaActivity table = open(intent);
		List<String> pushes = new ArrayList<>();
		// binh's connection records every push it receives, so the leave_room push can be awaited.
		join("binh", 111).addListener(push -> { pushes.add(push.getFunction()); return null; });

		table.onBackPressed();
		// The leave item warns first; the negative button confirms, and the table then finishes.
		press(button(table, Texts.LEAVE_TABLE_ITEM));
		assertEquals(table.getString(R.string.warning_content), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(table.isFinishing());
		// the left table no longer takes the connection's pushes
		assertSame(null, handlerOf(ServerConnection.currentClient));
		await(() -> pushes.contains("leave_room"));
		// Handing the cancelled result back to the menu gives the connection's pushes to the
		// menu's player again.
		shadowOf(menu).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertSame(menu.getPlayer(), handlerOf(ServerConnection.currentClient));
		menu.finish();
	}

	@Test
	public void tableOpensWithTheJoinReplySeatsAndTheRoomChips() throws Exception {
		// the player leaves the app while the table loads: its engine stands still until the return
		ActivityController<TomCuaCaActivity> table = Robolectric.buildActivity(TomCuaCaActivity.class, tableIntent("an", 111))
			.setup().windowFocusChanged(true).pause().windowFocusChanged(false);
		PlayScene scene = table.get().playScene;
		await(() -> table.get().ready && !ShadowDialog.getLatestDialog().isShowing());
		// A child of the countdown scene serves as a probe: its h_() stays the same across a
		// second of idling while paused, and it changes after resume.
		org.anddev.andengine.d.a_2 marker = (org.anddev.andengine.d.a_2) ((CountdownScene) scene.getCrate().c(0)).c(20);
		float y = marker.h_();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals(y, marker.h_(), 0F);
		table.resume().windowFocusChanged(true);
		await(() -> marker.h_() != y);
		assertEquals("an", scene.getItems().get(0).getLabel());
		// The second seat is the dealer's, labelled with the table number.
		assertEquals("Nhà cái 111", scene.getItems().get(1).getLabel());
		assertSame(Side.HOST, scene.getItems().get(1).getSide());
		assertEquals(100, scene.getPowerUps()[0].getValue());
		assertEquals(500, scene.getPowerUps()[1].getValue());
		assertEquals(1000, scene.getPowerUps()[2].getValue());
		await(() -> scene.getPlayerInfo() == Tier.PLATINUM);
	}

	@Test
	public void guestBetsAChipOnASquareAndAnUncoveredBetIsRefused() throws Exception {
		TomCuaCaActivity table = enter("an", 111);
		PlayScene scene = table.playScene;
		PlayerSeat me = scene.getItems().get(0);
		await(() -> scene.getPlayerInfo() == Tier.GOLD);
		press(scene.getPowerUps()[1]);
		press(scene.getCharacters()[2]);
		// Chip 1 on square 2 leaves 10000 minus 500, which is 9500, with 500 shown as staked.
		await(() -> me.getRemaining() == 9500);
		assertEquals(500, me.getElapsed());
		assertEquals(0, scene.getCharacters()[2].P());
		press(scene.getPowerUps()[3]);
		press(scene.getCharacters()[4]);
		// Chip 3 stakes the rest, leaving 0, so the next bet on square 4 has nothing to cover it
		// and is refused with a toast.
		await(() -> me.getRemaining() == 0);
		press(scene.getCharacters()[4]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(table.getString(R.string.unsucces), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dealerStartsTheRoundByTapAndShakesTheBowl() throws Exception {
		TomCuaCaActivity table = enter("an", 112);
		PlayScene scene = table.playScene;
		ClientSocket dealer = ServerConnection.currentClient;
		// binh joins through his own login, and the table player's connection is then restored, as
		// join does.
		ServerConnection.currentClient = logIn("binh");
		RoomQuery.getPlayerList(112);
		ServerConnection.currentClient = dealer;
		await(() -> scene.getPlayerInfo() == Tier.PLATINUM);
		// the countdown's seventh step hurries the dealer on with a voice
		int loaded = soundsLoaded.get();
		await(() -> soundsLoaded.get() > loaded);
		// Pressing the countdown starts the round. Two samples 150 ms apart, 0 then 100 on every
		// axis, make the shake that vibrates the phone.
		press((CountdownScene) scene.getCrate().c(0));
		await(() -> scene.getPlayerInfo() == Tier.SILVER);
		shake(0F);
		Thread.sleep(150);
		shake(100F);
		assertTrue(shadowOf((Vibrator) table.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		await(() -> scene.getPlayerInfo() == Tier.GOLD);
	}

	@Test
	public void resultTurnsTheDiceLightsTheWinnersAndSettlesTheBalance() throws Exception {
		TomCuaCaActivity table = enter("an", 111);
		PlayScene scene = table.playScene;
		await(() -> scene.getPlayerInfo() == Tier.GOLD);
		press(scene.getPowerUps()[0]);
		press(scene.getCharacters()[0]);
		// the state is set first; the squares light as the push is worked through
		await(() -> scene.getPlayerInfo() == Tier.DIAMOND && lit(scene));
		int hits = 0;
		for (int i = 0; i < 3; i++) {
			GameScene square = scene.getCharacters()[Integer.parseInt(scene.getBalls()[i].getLevel().asString())];
			// Each die's P() must equal the number its level names.
			assertEquals(scene.getBalls()[i].getLevel().asString(), String.valueOf(scene.getBalls()[i].P()));
			assertTrue(square.hasBet());
			hits += square == scene.getCharacters()[0] ? 1 : 0;
		}
		// A 100 bet on square 0 pays 100 for each die that shows it: two hits give 10200, and none
		// gives 9900.
		assertEquals(hits > 0 ? 10000 + 100 * hits : 9900, scene.getItems().get(0).getRemaining());
		// The shown balance must match what the server reports for the account.
		assertEquals(AccountClient.loadBasicUserInfo().getMoney(), scene.getItems().get(0).getRemaining());
	}
}
