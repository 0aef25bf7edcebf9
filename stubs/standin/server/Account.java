// Stand-in game server (not the real one): a player account, or a stand-in dealer seat.
package standin.server;

import java.util.LinkedHashSet;
import java.util.Set;

final class Account {
	final String id;
	final String name;
	/** "1" male, "0" female */
	final String sex;
	String password;
	String phone = "";
	long money;
	long wins;
	long losses;
	final Set<String> friends = new LinkedHashSet<>();
	final Set<String> enemies = new LinkedHashSet<>();
	/** The connection while logged in; always null for a stand-in dealer. */
	Client client;
	Table table;
	boolean standIn;

	Account(String id, String name, String sex, long money) {
		this.id = id;
		this.name = name;
		this.sex = sex;
		this.money = money;
	}
}
