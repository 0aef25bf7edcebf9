// Stand-in game server (not the real one): one table and its round. Status codes: 0 waiting,
// 1 betting, 2 shaking, 3 shaken, 4 open (dice and balances pushed), 5 ready; then 1 again.
package standin.server;

import com.a.d.net.Message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.Vector;

final class Table {
	static final int CAPACITY = 5;
	/**
	 * Seconds each status lasts when the server ends it: a stand-in dealer's table ends every
	 * status on this timer; a player dealer ends 1 with change_status.
	 */
	static final int[] PHASE_SECONDS = {2, 2, 2, 6, 4, 2};

	private final GameServer server;
	final List<Account> seats = new ArrayList<>();
	private Account dealer;
	private int status;
	private TimerTask pending;
	/** Each bet: the player, the face 0-5 and the money. */
	private final List<Object[]> bets = new ArrayList<>();
	private Account voteTarget;
	private final Set<Account> votes = new HashSet<>();

	Table(GameServer server, Account standInDealer) {
		this.server = server;
		this.dealer = standInDealer;
		if (standInDealer != null)
			seats.add(standInDealer);
	}

	private Vector info(Account a) {
		Vector info = new Vector();
		for (Object value : new Object[] {a.id, a.name, a.sex, "", a == dealer ? "1" : "0", a.money, a.wins, a.losses, "", 0})
			info.add(String.valueOf(value));
		return info;
	}

	private void pushAll(String function, Message message, Account except) {
		for (Account seat : new ArrayList<>(seats))
			if (seat != except)
				server.push(seat, function, message);
	}

	private Account seat(String label) {
		for (Account seat : seats)
			if (seat.name.equals(label))
				return seat;
		return null;
	}

	/** Seats the player (the dealer of an empty table) and answers the players, joiner first. */
	Vector join(Account a) {
		if (dealer == null)
			dealer = a;
		Message push = new Message();
		push.put("player_info", info(a));
		pushAll("join_room", push, null);
		Message notice = new Message();
		notice.put("content", a.name + " vào bàn");
		notice.put("count_show_event", "2");
		pushAll("event_notice", notice, null);
		seats.add(a);
		a.table = this;
		Vector players = new Vector();
		players.add(info(a));
		for (Account seat : seats)
			if (seat != a)
				players.add(info(seat));
		if (status == 0)
			schedule();
		return players;
	}

	/** An empty reason is a plain leave, told to the others; a kick is told to the kicked one too. */
	void leave(Account a, String reason) {
		if (!seats.contains(a))
			return;
		boolean dealerLeft = a == dealer;
		if (dealerLeft) {
			dealer = null;
			for (Account seat : seats)
				if (seat != a && dealer == null)
					dealer = seat;
			status = 0;
			bets.clear();
		}
		bets.removeIf(bet -> bet[0] == a);
		Message push = new Message();
		push.put("user_id", a.id);
		push.put("leave_reason", reason);
		push.put("new_boss_name", dealer != null ? dealer.name : "");
		pushAll("leave_room", push, reason.isEmpty() ? a : null);
		seats.remove(a);
		a.table = null;
		if (voteTarget == a)
			voteTarget = null;
		if (dealerLeft || guests() == 0)
			schedule();
	}

	private int guests() {
		return seats.size() - (dealer != null ? 1 : 0);
	}

	/** Sets the timer for the current status, or stops the round while nobody can play. */
	private void schedule() {
		if (pending != null)
			pending.cancel();
		pending = null;
		if (dealer == null || guests() == 0) {
			status = 0;
			bets.clear();
			return;
		}
		if (!dealer.standIn && status == 1)
			return;
		final int from = status;
		pending = new TimerTask() {
			@Override
			public void run() {
				synchronized (server) {
					advance(from);
				}
			}
		};
		server.timer.schedule(pending, PHASE_SECONDS[status] * 1000L);
	}

	private void advance(int from) {
		if (status != from || dealer == null || guests() == 0)
			return;
		status = from == 5 ? 1 : from + 1;
		Message push = new Message();
		push.put("next_status", String.valueOf(status));
		if (status == 4)
			settle(push);
		pushAll("change_status", push, null);
		schedule();
	}

	/** Rolls three dice; each bet wins its money once per die showing its face, or loses it to the dealer. */
	private void settle(Message push) {
		String faces = "";
		for (int i = 0; i < 3; i++)
			faces += server.random.nextInt(6);
		Map<Account, Long> results = new LinkedHashMap<>();
		results.put(dealer, 0L);
		for (Object[] bet : bets) {
			long money = (Long) bet[2];
			int hits = faces.length() - faces.replace(bet[1].toString(), "").length();
			long won = hits > 0 ? money * hits : -money;
			results.merge((Account) bet[0], won, Long::sum);
			results.merge(dealer, -won, Long::sum);
		}
		bets.clear();
		Vector rows = new Vector();
		for (Map.Entry<Account, Long> result : results.entrySet()) {
			Account a = result.getKey();
			a.money += result.getValue();
			if (result.getValue() > 0)
				a.wins++;
			else if (result.getValue() < 0)
				a.losses++;
		}
		for (Account seat : seats) {
			Vector row = new Vector();
			row.add(seat.id);
			row.add(String.valueOf(seat.money));
			rows.add(row);
		}
		push.put("string_all_result", faces);
		push.put("vector_all_result", rows);
	}

	void handle(Account a, String function, Message in) {
		Message push = new Message();
		switch (function) {
		case "bet_money": {
			long money = Long.parseLong(in.getString("money"));
			long staked = 0;
			for (Object[] bet : bets)
				if (bet[0] == a)
					staked += (Long) bet[2];
			if (status != 3 || a == dealer || money <= 0 || staked + money > a.money)
				return;
			bets.add(new Object[] {a, Integer.valueOf(in.getString("user_choose")), money});
			push.put("user_name", a.name);
			push.put("user_choose", in.getString("user_choose"));
			push.put("money", String.valueOf(money));
			pushAll("response_bet_money", push, null);
			break;
		}
		case "chat_room":
			push.put("user_id", a.id);
			push.put("content", in.getString("content"));
			push.put("name", in.getString("name"));
			pushAll("chat_room", push, null);
			break;
		case "change_status":
			if (a == dealer)
				advance(Integer.parseInt(in.getString("current_status")));
			break;
		case "funtion_check_shaked":
			if (a == dealer && "0".equals(in.getString("check_boss_shaked")))
				leave(a, "reason_unshaked");
			break;
		case "start_vote_kick":
			voteTarget = seat(in.getString("user_to_vote"));
			votes.clear();
			votes.add(a);
			push.put("user_to_vote", in.getString("user_to_vote"));
			pushAll("start_vote_kick", push, a);
			break;
		case "agree_kick": {
			if (voteTarget == null || voteTarget != seat(in.getString("user_to_vote")))
				return;
			votes.add(a);
			int voters = 0;
			for (Account seat : seats)
				if (!seat.standIn && seat != voteTarget)
					voters++;
			if (votes.size() * 2 > voters)
				leave(voteTarget, "reason_vote_kick");
			break;
		}
		case "leave_room":
			leave(a, "");
			break;
		}
	}
}
