/*
 * Calls AccountClient and RoomQuery directly against a fresh GameServer for each test; the
 * activity serves only as the context these calls take. The tests cover registering and logging
 * in, the server's error text shown as an alert dialog, a room push reaching a JoinRoomListener,
 * the close callback on a lost connection, and a keep-alive arriving in the middle of a request.
 * The last of these uses a hand-written peer on a raw ServerSocket in place of the server.
 * ServerConnection.currentClient and ChooseScene.cachedTables are statics, so a test sets them
 * before the calls that read them.
 */
package com.pelnomex.tcc.online.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a.d.net.Message;
import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.lobby.ChooseScene;
import com.pelnomex.tcc.online.session.Account;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.GameServer;
import standin.server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AccountClientTest {
	private GameServer server;
	private MainMenuActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
	}

	/**
	 * A new Account is built on each call, because login writes into the one it is given; the test
	 * at 256 reads the balance from that same object.
	 */
	private static Account account(String name, String password) {
		Account session = new Account();
		session.setName(name);
		session.setPassword(password);
		session.setTitle("0901234567");
		return session;
	}

	private ClientSocket registerAndLogIn(String name, String password) {
		// Registration must succeed before the login; login returns the connected client, or null
		// on failure, as the wrong-password test shows.
		assertTrue(AccountClient.register(account(name, password), activity));
		return AccountClient.login(account(name, password), activity);
	}

	@Test
	public void registeredPlayerLogsInWithTheStartingBalance() {
		assertTrue(AccountClient.register(account("an", "matkhau1"), activity));
		Account session = account("an", "matkhau1");
		assertNotNull(AccountClient.login(session, activity));
		// A fresh account is expected to start with a balance of 10000.
		assertEquals(10000, session.getMoney());
	}

	@Test
	public void wrongPasswordShowsTheServerErrorText() {
		registerAndLogIn("an", "matkhau1").close();
		assertNull(AccountClient.login(account("an", "sai"), activity));
		// The error dialog appears through the main looper, so the looper is idled before the
		// latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Sai tên đăng nhập hoặc mật khẩu.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void joinPushReachesTheTableListener() throws Exception {
		ServerConnection.currentClient = registerAndLogIn("an", "matkhau1");
		// The first player's query fills the cache and the listener is added to that player's
		// client, so a later join can add to the same list.
		ChooseScene.cachedTables = RoomQuery.getPlayerList(112);
		ServerConnection.currentClient.addListener(new JoinRoomListener());
		// The second player replaces the static client and queries the same room, which should
		// push a join to the first player's listener.
		ServerConnection.currentClient = registerAndLogIn("binh", "matkhau2");
		RoomQuery.getPlayerList(112);
		// Polls up to 50 times at 100 ms, about 5 seconds, for a second cache entry.
		for (int i = 0; i < 50 && ChooseScene.cachedTables.size() < 2; i++)
			Thread.sleep(100);
		// Each cached entry is a Vector, and element 1 of the new one should be the joining
		// player's name.
		assertEquals("binh", ((Vector) ChooseScene.cachedTables.get(1)).get(1));
	}

	@Test
	public void lostConnectionClosesTheClient() throws Exception {
		ClientSocket client = registerAndLogIn("an", "matkhau1");
		CountDownLatch closed = new CountDownLatch(1);
		client.setListener(closed::countDown);
		server.stop();
		// await returns false if the close callback has not run within 5 seconds.
		assertTrue(closed.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void aKeepAliveFromTheServerDuringARequestIsAnsweredAndTheReplyStillArrives() throws Exception {
		// Port 0 picks a free port; the backlog of 1 and the loopback bind fit the single client
		// below.
		try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			Thread peer = new Thread(() -> {
				try (Socket socket = listener.accept()) {
					// The request is read first so that the reply can carry its request id.
					Message request = new Message(socket.getInputStream());
					Message keepAlive = new Message();
					keepAlive.setTimestamp("keep_alive_id");
					keepAlive.setFunction("keep_alive_cmd");
					keepAlive.writeTo(socket.getOutputStream());
					new Message(socket.getInputStream()); // the client's answer to the keep-alive
					Message reply = new Message();
					// The reply id matches the request id, which lets the client pair the reply
					// with its request even after the keep-alive.
					reply.setReplyId(request.getRequestId());
					Vector info = new Vector();
					// The first field is the one checked later as the balance of 2500.
					info.add("2500");
					info.add("3");
					info.add("1");
					reply.put("vector_basic_user_info", info);
					reply.writeTo(socket.getOutputStream());
					// Blocks until the client closes, so the peer never closes the socket first.
					socket.getInputStream().read(); // until the client closes
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			peer.start();
			ServerConnection.currentClient = new ClientSocket(new Socket("127.0.0.1", listener.getLocalPort()));
			ServerConnection.currentClient.connect();
			// loadBasicUserInfo takes no client argument, so currentClient is set and connected
			// before it is called.
			Account session = AccountClient.loadBasicUserInfo();
			ServerConnection.currentClient.close();
			assertEquals(2500, session.getMoney());
		}
	}
}
