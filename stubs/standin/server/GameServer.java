// Stand-in game server (not the real one): a loopback listener for tests and the start that speaks
// the client's protocol through the project's own com.a.d.net classes. All state is in memory.
package standin.server;

import com.a.d.net.Message;
import com.a.d.queue.MessageException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

/**
 * Three servers ("Dan choi Xom", "Dan choi Thon", "Dai gia"), each with two rooms of three tables,
 * but for the first server's second room, whose eight tables are more than the client's list shows
 * at once; the first table of every room has a stand-in dealer. No accounts until a client
 * registers.
 */
public final class GameServer {
	/**
	 * Coins a newly registered account starts with; the same amount is named in its welcome mail.
	 */
	static final long START_MONEY = 10000;
	/**
	 * Balance of each dealer account that the constructor seats at the first table of every room.
	 */
	static final long DEALER_MONEY = 1000000;
	/**
	 * Fixed number of coins credited for one paid card charge.
	 */
	static final long CARD_COINS = 10000;
	private static final String[] SERVER_NAMES = {"Dan choi Xom", "Dan choi Thon", "Dai gia"};
	/**
	 * Minimum coins per server, indexed like SERVER_NAMES. Every room and table under a server
	 * copies that server's minimum, and title() relies on the values rising.
	 */
	private static final long[] SERVER_MIN = {0, 1000, 100000};
	/** Charge rates: VND, and 0 for SMS or 1 for a card; SMS gives 80 % of the VND as coins. */
	private static final int[][] RATES = {{5000, 0}, {10000, 0}, {15000, 0}, {10000, 1}, {20000, 1}, {50000, 1}, {100000, 1}};

	/**
	 * Daemon timer, so it never keeps the JVM alive. Tables reach it through package access, and
	 * stop() cancels it.
	 */
	final Timer timer = new Timer(true);
	final Random random = new Random();
	/**
	 * Accounts are keyed by user name, not by id. register refuses a name that is already a key,
	 * and dealer accounts are never put here.
	 */
	private final Map<String, Account> accounts = new LinkedHashMap<>();
	/**
	 * Node ids follow the tree's position. Servers are s+1, rooms are server*10+r, and tables are
	 * room*10+t, so room 12 holds tables 121 to 128 and ids never collide.
	 */
	private final Map<Integer, Node> nodes = new LinkedHashMap<>();
	private final List<Node> servers = new ArrayList<>();
	private final List<Mail> mails = new ArrayList<>();
	private final List<Client> clients = new ArrayList<>();
	private ServerSocket listener;
	private boolean cardPaid;
	/**
	 * login rejects any client whose user_version is below this value.
	 */
	private int latestVersion = 4;
	/**
	 * One counter hands out both account ids and mail ids, so no two of them share a value.
	 */
	private int nextId = 1000;

	/**
	 * Builds servers, then rooms, then tables, so each parent exists before add() links a child to
	 * it. Every table node gets a Table. The first table also gets a dealer whose id is 9000 plus
	 * the node id, so table 111 gets "9111".
	 */
	public GameServer() {
		for (int s = 0; s < SERVER_NAMES.length; s++) {
			Node server = add(new Node(s + 1, null, 0, SERVER_NAMES[s], SERVER_MIN[s]));
			servers.add(server);
			for (int r = 1; r <= 2; r++) {
				Node room = add(new Node(server.id * 10 + r, server, 1, "Phòng " + r, SERVER_MIN[s]));
				// Room 12, the first server's second room, gets 8 tables; every other room gets 3.
				for (int t = 1; t <= (s == 0 && r == 2 ? 8 : 3); t++) {
					Node node = add(new Node(room.id * 10 + t, room, 2, "Bàn " + t, SERVER_MIN[s]));
					Account dealer = null;
					if (t == 1) {
						dealer = new Account(String.valueOf(9000 + node.id), "Nhà cái " + node.id, "1", DEALER_MONEY);
						dealer.standIn = true;
					}
					node.table = new Table(this, dealer);
				}
			}
		}
	}

	/**
	 * Registers the node by id and appends it to its parent's children, which is where row(Node),
	 * players() and capacity() find it.
	 */
	private Node add(Node node) {
		nodes.put(node.id, node);
		if (node.parent != null)
			node.parent.children.add(node);
		return node;
	}

	public void start() throws IOException {
		// Port 0 lets the system choose a free port, which getPort() reads, so getPort() works
		// only after start(). The socket binds to loopback with a backlog of 50.
		listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread acceptor = new Thread(() -> {
			try {
				while (true) {
					Socket socket = listener.accept();
					Client client = new Client(this, socket);
					// The client is listed before connect() so that a close, which removes it
					// through closed(), cannot run ahead of the add.
					synchronized (this) {
						clients.add(client);
					}
					client.connect();
				}
			} catch (IOException closed) {
				// the listener was closed by stop()
			}
		}, "standin-server");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return listener.getLocalPort();
	}

	/**
	 * Closing the listener makes accept() throw, which ends the acceptor thread. The list is
	 * copied first because each client.close() calls closed(), and closed() removes that client
	 * from the list.
	 */
	public synchronized void stop() throws IOException {
		listener.close();
		for (Client client : new ArrayList<>(clients))
			client.close();
		timer.cancel();
	}

	/** For tests only: the client version below which login answers "update needed" with the store page. */
	public synchronized void setLatestVersion(int version) {
		latestVersion = version;
	}

	/** For tests only: whether a card charge is paid. */
	public synchronized void setCardPaid(boolean paid) {
		cardPaid = paid;
	}

	synchronized void closed(Client client) {
		clients.remove(client);
		Account account = client.account;
		// Acts on the account only while this connection is still the one recorded for it. In that
		// case it takes the player off any table and marks them offline.
		if (account != null && account.client == client) {
			if (account.table != null)
				account.table.leave(account, "");
			account.client = null;
		}
	}

	void push(Account to, String function, Message message) {
		// Accounts with no connection, whether offline players or dealers, are skipped silently.
		// Both function and command carry the same name.
		if (to.client == null)
			return;
		message.setFunction(function);
		message.setCommand(function);
		try {
			to.client.sendMessage(message);
		} catch (Exception lost) {
			// the reader closes the connection
		}
	}

	/**
	 * Every value is sent as text through String.valueOf, so numbers become strings and null
	 * becomes "null".
	 */
	private static Vector row(Object... values) {
		Vector row = new Vector();
		for (Object value : values)
			row.add(String.valueOf(value));
		return row;
	}

	private static Vector row(Node node) {
		// The columns are id, kind, name, capacity, parent id (0 for a server), players and
		// minimum coins. Capacity and players add up over the whole subtree, so a room of 3 tables
		// reports 3 × Table.CAPACITY.
		return row(node.id, node.kind, node.name, node.capacity(), node.parent == null ? 0 : node.parent.id, node.players(), node.minCoins);
	}

	private String title(long money) {
		// Keeps the last server whose minimum the balance reaches. For example, 5000 coins gives
		// "Dan choi Thon" because 5000 ≥ 1000 but 5000 < 100000.
		String title = SERVER_NAMES[0];
		for (int s = 0; s < SERVER_NAMES.length; s++)
			if (money >= SERVER_MIN[s])
				title = SERVER_NAMES[s];
		return title;
	}

	/** A System mail "action:name:sex" and a notification push to the one it concerns. */
	private void notice(Account to, String action, Account from) {
		// The mail stores "action:name:sex" as one text, while the push carries the same three
		// values as separate fields.
		mails.add(new Mail(nextId++, "System", to.name, action + ":" + from.name + ":" + from.sex));
		Message push = new Message();
		push.put("notification_type", action);
		push.put("notification_content", from.name);
		push.put("notification_sex", from.sex);
		push(to, "notification", push);
	}

	private void moneyChanged(Account account) {
		Message push = new Message();
		push.put("notification_type", "update_money");
		push.put("notification_content", String.valueOf(account.money));
		push.put("notification_sex", account.sex);
		push(account, "notification", push);
	}

	private Account partner(Message in, Account me) throws MessageException {
		// Looks the partner up by name. An unknown name and the caller's own name give the same
		// error.
		Account partner = accounts.get(in.getString("partner_name"));
		if (partner == null || partner == me)
			throw new MessageException("IMDE-0008", "Tài khoản không tồn tại.");
		return partner;
	}

	/**
	 * Client.handle calls this while holding the server's lock, so every state change here is
	 * serialized. Only register and login work without a logged-in account.
	 */
	Message handle(Client client, Message in) throws MessageException {
		String function = in.getFunction();
		Message out = new Message();
		Account me = client.account;
		if (function.equals("register")) {
			String name = in.getString("username");
			if (accounts.containsKey(name))
				throw new MessageException("IMDE-01002", "Tên đăng nhập đã có người dùng.");
			// Registering does not log the client in; it only returns the new id.
			Account account = new Account(String.valueOf(nextId++), name, in.getString("sex"), START_MONEY);
			account.password = in.getString("password");
			account.phone = in.getString("phone");
			accounts.put(name, account);
			mails.add(new Mail(nextId++, "System", name, "promotion_register:" + START_MONEY + ":" + account.sex));
			out.put("user_id", account.id);
			return out;
		}
		if (function.equals("login")) {
			// The version check runs before the password check, and a request without user_version
			// skips it. With latestVersion 4, "3" is refused and "4" passes.
			if (in.getString("user_version") != null && Integer.parseInt(in.getString("user_version")) < latestVersion)
				throw new MessageException("IMDE-01007", "Đã có phiên bản mới.", "market://details?id=standin.update");
			Account account = accounts.get(in.getString("username"));
			if (account == null || !account.password.equals(in.getString("password")))
				throw new MessageException("IMDE-01001", "Sai tên đăng nhập hoặc mật khẩu.");
			// Any other open connection for this account is closed first. Because the lock is
			// reentrant, its closed() runs at once while account.client still points at it.
			if (account.client != null && account.client != client)
				account.client.close();
			client.account = account;
			account.client = client;
			// The columns are id, name, sex, phone, an empty field, money, wins, losses and title.
			out.put("vtPlayer", row(account.id, account.name, account.sex, account.phone, "", account.money, account.wins, account.losses, title(account.money)));
			out.put("vector_event", row("Nạp thẻ được thêm 10% Xu", "Mời bạn bè nhận 500 Xu"));
			return out;
		}
		if (me == null)
			throw new MessageException("IMDE-01003", "Bạn chưa đăng nhập.");
		// Read once here. join_room uses it as the table the player sits at before the join.
		Table table = me.table;
		switch (function) {
		case "change_pass":
			// A wrong old password is not an error; the reply simply says "false".
			boolean right = me.password.equals(in.getString("old_password"));
			if (right)
				me.password = in.getString("new_password");
			out.put("result", String.valueOf(right));
			break;
		case "function_basic_user_info":
			out.put("vector_basic_user_info", row(me.money, me.wins, me.losses));
			break;
		case "load_room": {
			Vector rows = new Vector();
			String parentId = in.getString("parent_room_id");
			// Without a parent id the reply lists the servers. Otherwise it lists the node's
			// children, but only if the player has the node's minimum; an unknown id gives the
			// same error.
			if (parentId == null) {
				for (Node server : servers)
					rows.add(row(server));
			} else {
				Node parent = nodes.get(Integer.valueOf(parentId));
				if (parent == null)
					throw new MessageException("IMDE-0005", "Bạn không vào được phòng này.");
				if (me.money < parent.minCoins)
					throw new MessageException("IMDE-0005", "Bạn không vào được phòng này.");
				for (Node child : parent.children)
					rows.add(row(child));
			}
			out.put("room_data", rows);
			break;
		}
		case "load_some_room": {
			Vector rows = new Vector();
			// Ids with no node are skipped, so the reply can be shorter than the request.
			for (Object id : in.getVector("vector_some_room_id"))
				if (nodes.containsKey(Integer.valueOf(id.toString())))
					rows.add(row(nodes.get(Integer.valueOf(id.toString()))));
			out.put("vector_some_room", rows);
			break;
		}
		case "join_room": {
			Node node = nodes.get(Integer.valueOf(in.getString("room_id")));
			if (node == null || node.table == null)
				throw new MessageException("IMDE-0005", "Bạn không vào được phòng này.");
			if (me.money < node.minCoins)
				throw new MessageException("IMDE-0007", "Bạn không đủ Xu.");
			// The full-table check is skipped when rejoining one's own table. All checks run
			// before the player leaves the current table, so a refused join keeps them seated.
			if (node.table != table && node.table.seats.size() >= Table.CAPACITY)
				throw new MessageException("IMDE-0006", "Bàn đã đủ người.");
			if (table != null)
				table.leave(me, "");
			out.put("vtPlayerList", node.table.join(me));
			break;
		}
		case "load_price": {
			long price = 100;
			// Walks from the node up to its server and takes the larger of 100 and a tenth of each
			// minimum. A room of the third server gives 10000, and so offers 10000, 50000 and
			// 100000.
			for (Node node = nodes.get(Integer.valueOf(in.getString("parent_room_id"))); node != null; node = node.parent)
				price = Math.max(price, node.minCoins / 10);
			Vector rows = new Vector();
			for (int factor : new int[] {1, 5, 10})
				rows.add(row(price * factor));
			out.put("vector_price", rows);
			break;
		}
		case "bet_money":
		case "chat_room":
		case "change_status":
		case "funtion_check_shaked":
		case "start_vote_kick":
		case "agree_kick":
		case "leave_room":
			// These actions reach the table only when the player is seated; otherwise the reply is
			// empty.
			if (table != null)
				table.handle(me, function, in);
			break;
		case "load_contact": {
			boolean friends = "1".equals(in.getString("contact_type"));
			Vector rows = new Vector();
			for (String name : friends ? me.friends : me.enemies) {
				Account other = accounts.get(name);
				rows.add(row(other.id, other.name, friends ? "1" : "0", other.sex, other.money, other.client != null ? "1" : "0"));
			}
			out.put("vector_friend", rows);
			break;
		}
		case "add_contact": {
			Account other = partner(in, me);
			// A friend request only sends a notice, and the friendship is stored when the other
			// side accepts through response_add_contact. Enmity is stored at once on both sides.
			if ("1".equals(in.getString("contact_type"))) {
				notice(other, "add_friend", me);
			} else {
				me.enemies.add(other.name);
				other.enemies.add(me.name);
				notice(other, "add_enemy", me);
			}
			out.put("result_add_contact", "1");
			break;
		}
		case "delete_contact": {
			Account other = partner(in, me);
			boolean known;
			// Removing a friend is immediate and mutual. Removing an enemy only sends a request,
			// which response_delete_contact settles.
			if ("1".equals(in.getString("contact_type"))) {
				known = me.friends.remove(other.name);
				other.friends.remove(me.name);
				if (known)
					notice(other, "delete_friend", me);
			} else {
				known = me.enemies.contains(other.name);
				if (known)
					notice(other, "delete_enemy", me);
			}
			out.put("result_delete_contact", known ? "1" : "0");
			break;
		}
		case "response_add_contact": {
			Account other = partner(in, me);
			boolean accepted = "1".equals(in.getString("result"));
			if (accepted) {
				me.friends.add(other.name);
				other.friends.add(me.name);
			}
			// The requester is told the outcome whether the request was accepted or denied.
			notice(other, accepted ? "accept_add_friend" : "deny_add_friend", me);
			break;
		}
		case "response_delete_contact": {
			Account other = partner(in, me);
			boolean accepted = "1".equals(in.getString("result"));
			if (accepted) {
				me.enemies.remove(other.name);
				other.enemies.remove(me.name);
			}
			notice(other, accepted ? "accept_delete_enemy" : "deny_delete_enemy", me);
			break;
		}
		case "load_rich_top": {
			List<Account> players = new ArrayList<>(accounts.values());
			// Sorted by money, highest first, and ranked from 1. At most five rows are sent.
			players.sort((a, b) -> Long.compare(b.money, a.money));
			Vector rows = new Vector();
			for (int i = 0; i < 5 && i < players.size(); i++) {
				Account player = players.get(i);
				rows.add(row(i + 1, player.name, player.money, player.client != null ? "1" : "0", player.sex));
			}
			out.put("vector_rich_top", rows);
			break;
		}
		case "unread_mail_count": {
			int unread = 0;
			for (Mail mail : mails)
				if (mail.to.equals(me.name) && !mail.read)
					unread++;
			out.put("unread_mail_count", String.valueOf(unread));
			break;
		}
		case "load_msg": {
			Vector rows = new Vector();
			for (Mail mail : mails)
				if (mail.to.equals(me.name))
					rows.add(row(mail.id, mail.to, mail.from, mail.read ? "1" : "0", mail.text, me.enemies.contains(mail.from) ? "1" : "0"));
			out.put("vtMessage", rows);
			break;
		}
		case "read_msg":
		case "delete_msg": {
			Mail found = null;
			for (Mail mail : mails)
				if (String.valueOf(mail.id).equals(in.getString("message_id")) && mail.to.equals(me.name))
					found = mail;
			if (function.equals("read_msg")) {
				if (found != null)
					found.read = true;
			} else {
				// With nothing found, nothing is removed and the reply is "0".
				mails.remove(found);
				out.put("delete_msg", found != null ? "1" : "0");
			}
			break;
		}
		case "send_msg": {
			Account other = accounts.get(in.getString("receiver_name"));
			if (other == null)
				throw new MessageException("IMDE-0008", "Người nhận không tồn tại.");
			// The message is only stored as mail; no notification is pushed.
			mails.add(new Mail(nextId++, me.name, other.name, in.getString("content")));
			break;
		}
		case "function_charge_rate": {
			Vector rows = new Vector();
			for (int[] rate : RATES)
				rows.add(row(rate[0], rate[1] == 0 ? rate[0] * 8 / 10 : rate[0], rate[1]));
			out.put("vector_charge_rate", rows);
			break;
		}
		case "function_charge_by_card":
			// Credits CARD_COINS only when setCardPaid(true) was called; otherwise the reply is
			// "0" and nothing changes.
			if (cardPaid) {
				me.money += CARD_COINS;
				mails.add(new Mail(nextId++, "System", me.name, "update_money:" + CARD_COINS + ":" + me.sex));
				moneyChanged(me);
			}
			out.put("result_charge_by_card", cardPaid ? "1" : "0");
			break;
		case "transfer_money": {
			Account other = accounts.get(in.getString("user_transfer"));
			long amount = Long.parseLong(in.getString("money_transfer"));
			// Checks run in this order: recipient, then a positive amount, then enough coins. Both
			// sides then receive an update_money notification.
			if (other == null)
				throw new MessageException("IMDE-0008", "Người nhận " + in.getString("user_transfer") + " không tồn tại.");
			if (amount <= 0)
				throw new MessageException("IMDE-0007", "Số Xu chuyển phải lớn hơn 0.");
			if (amount > me.money)
				throw new MessageException("IMDE-0007", "Bạn không đủ Xu để chuyển " + amount + " Xu.");
			me.money -= amount;
			other.money += amount;
			moneyChanged(me);
			moneyChanged(other);
			break;
		}
		default:
			// Client.handle turns this exception into an error reply.
			throw new MessageException("IMDE-0009", "Yêu cầu không được hỗ trợ.");
		}
		return out;
	}

	/** A server (kind 0), a room (kind 1) or a table (kind 2). */
	static final class Node {
		final int id;
		final Node parent;
		final int kind;
		final String name;
		final long minCoins;
		final List<Node> children = new ArrayList<>();
		Table table;

		Node(int id, Node parent, int kind, String name, long minCoins) {
			this.id = id;
			this.parent = parent;
			this.kind = kind;
			this.name = name;
			this.minCoins = minCoins;
		}

		/**
		 * Counts seated players at this node's table plus those in its whole subtree, so a server
		 * totals all its tables.
		 */
		int players() {
			int players = table != null ? table.seats.size() : 0;
			for (Node child : children)
				players += child.players();
			return players;
		}

		int capacity() {
			int capacity = table != null ? Table.CAPACITY : 0;
			for (Node child : children)
				capacity += child.capacity();
			return capacity;
		}
	}

	static final class Mail {
		final int id;
		final String from;
		final String to;
		final String text;
		/**
		 * A new mail starts unread; read_msg sets it.
		 */
		boolean read;

		Mail(int id, String from, String to, String text) {
			this.id = id;
			this.from = from;
			this.to = to;
			this.text = text;
		}
	}
}
