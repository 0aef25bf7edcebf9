package standin.server;

import java.io.IOException;

/** Starts a stand-in GameServer on a free loopback port and points the client's address at it. */
public final class TestServer {
	public static GameServer start() throws IOException {
		GameServer server = new GameServer();
		server.start();
		System.setProperty("tcc.server.host", "127.0.0.1");
		System.setProperty("tcc.server.port", String.valueOf(server.getPort()));
		return server;
	}
}
