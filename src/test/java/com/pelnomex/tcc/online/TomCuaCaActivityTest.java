package com.pelnomex.tcc.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;

import com.app.util.Analytics;
import com.pelnomex.tcc.online.countdown.CountdownScene;
import com.pelnomex.tcc.online.game.GameScene;
import com.pelnomex.tcc.online.lobby.ChooseScene;
import com.pelnomex.tcc.online.menu.PlayScene;
import com.pelnomex.tcc.online.menu.Tier;
import com.pelnomex.tcc.online.net.AccountClient;
import com.pelnomex.tcc.online.net.ClientSocket;
import com.pelnomex.tcc.online.net.RoomEventHandler;
import com.pelnomex.tcc.online.net.RoomQuery;
import com.pelnomex.tcc.online.session.Session;
import com.pelnomex.tcc.online.table.PlayerSeat;
import com.pelnomex.tcc.online.table.Side;
import com.pelnomex.tcc.online.util.SingletonHolder;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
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

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		lobby = Robolectric.buildActivity(MainMenuActivity.class).get();
		// what the lobby's onCreate and server list set up before a table is opened
		Texts.init(lobby, SingletonHolder.instance);
		Analytics.init(lobby);
		GameConfig.pendingList = new ArrayList();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
	}

	private ClientSocket logIn(String name) {
		Session account = new Session();
		account.setHost(name);
		account.setRegion("matkhau1");
		account.setTitle("0901234567");
		assertTrue(AccountClient.register(account, lobby));
		return AccountClient.login(account, lobby);
	}

	/** Joins the table and starts the activity with the extras EnterTableCallback gives it. */
	private TomCuaCaActivity enter(String name, int tableId) throws Exception {
		ServerConnection.currentClient = logIn(name);
		ChooseScene.cachedTables = RoomQuery.getPlayerList(tableId);
		ServerConnection.currentClient.addListener(RoomEventHandler.joinHandler);
		Intent intent = new Intent(lobby, TomCuaCaActivity.class);
		intent.putExtra("RoomID", Integer.toString(tableId / 10));
		intent.putExtra("TableID", tableId);
		intent.putExtra("ServerName", "Dan choi Xom");
		intent.putExtra("TableNumber", "1");
		TomCuaCaActivity table = Robolectric.buildActivity(TomCuaCaActivity.class, intent).setup().windowFocusChanged(true).get();
		await(() -> table.ready);
		return table;
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static void tap(TomCuaCaActivity table, org.anddev.andengine.d.e.a area) {
		float[] centre = area.F();
		table.getScene().onSceneTouch(new org.anddev.andengine.f.a.a_2(0, centre[0], centre[1]));
		table.getScene().onSceneTouch(new org.anddev.andengine.f.a.a_2(1, centre[0], centre[1]));
	}

	private void shake(float value) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {value, value, value}).build());
	}

	@Test
	public void tableOpensWithTheJoinReplySeatsAndTheRoomChips() throws Exception {
		PlayScene scene = enter("an", 111).playScene;
		assertEquals("an", scene.getItems().get(0).getLabel());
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
		tap(table, scene.getPowerUps()[1]);
		tap(table, scene.getCharacters()[2]);
		await(() -> me.getRemaining() == 9500);
		assertEquals(500, me.getElapsed());
		assertEquals(0, scene.getCharacters()[2].P());
		tap(table, scene.getPowerUps()[3]);
		tap(table, scene.getCharacters()[4]);
		await(() -> me.getRemaining() == 0);
		tap(table, scene.getCharacters()[4]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(table.getString(R.string.unsucces), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dealerStartsTheRoundByTapAndShakesTheBowl() throws Exception {
		TomCuaCaActivity table = enter("an", 112);
		PlayScene scene = table.playScene;
		ClientSocket dealer = ServerConnection.currentClient;
		ServerConnection.currentClient = logIn("binh");
		RoomQuery.getPlayerList(112);
		ServerConnection.currentClient = dealer;
		await(() -> scene.getPlayerInfo() == Tier.PLATINUM);
		tap(table, (CountdownScene) scene.getCrate().c(0));
		await(() -> scene.getPlayerInfo() == Tier.SILVER);
		shake(0F);
		Thread.sleep(150);
		shake(20F);
		assertTrue(shadowOf((Vibrator) table.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		await(() -> scene.getPlayerInfo() == Tier.GOLD);
	}

	@Test
	public void resultTurnsTheDiceLightsTheWinnersAndSettlesTheBalance() throws Exception {
		TomCuaCaActivity table = enter("an", 111);
		PlayScene scene = table.playScene;
		await(() -> scene.getPlayerInfo() == Tier.GOLD);
		tap(table, scene.getPowerUps()[0]);
		tap(table, scene.getCharacters()[0]);
		await(() -> scene.getPlayerInfo() == Tier.DIAMOND);
		int hits = 0;
		for (int i = 0; i < 3; i++) {
			GameScene square = scene.getCharacters()[Integer.parseInt(scene.getBalls()[i].getLevel().asString())];
			assertEquals(scene.getBalls()[i].getLevel().asString(), String.valueOf(scene.getBalls()[i].P()));
			assertTrue(square.hasBet());
			hits += square == scene.getCharacters()[0] ? 1 : 0;
		}
		assertEquals(hits > 0 ? 10000 + 100 * hits : 9900, scene.getItems().get(0).getRemaining());
		assertEquals(AccountClient.loadBasicUserInfo().getDuration(), scene.getItems().get(0).getRemaining());
	}
}
