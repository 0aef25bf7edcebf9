// Stand-in game server (not the real one): one accepted connection, on the project's own
// SocketConnection, answering every request through GameServer.
package standin.server;

import com.a.d.net.Message;
import com.a.d.net.RequestHandler;
import com.a.d.net.SocketConnection;
import com.a.d.queue.MessageException;

import java.io.IOException;
import java.net.Socket;

final class Client extends SocketConnection implements RequestHandler {
	private final GameServer server;
	Account account;

	Client(GameServer server, Socket socket) throws IOException {
		super(socket);
		this.server = server;
		addListener(this);
	}

	@Override
	public Message handle(Message msg) {
		synchronized (server) {
			try {
				return server.handle(this, msg);
			} catch (MessageException e) {
				Message reply = new Message();
				reply.setError(e);
				return reply;
			}
		}
	}

	@Override
	public void close() {
		super.close();
		server.closed(this);
	}
}
