// Stand-in for the Bukkit API, not the real server: a player known by name, online or not.
package org.bukkit;

public class OfflinePlayer {
	protected final Server server;
	private final String name;

	public OfflinePlayer(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isBanned() {
		return server.banned.contains(name.toLowerCase());
	}

	public void setBanned(boolean banned) {
		if (banned) {
			server.banned.add(name.toLowerCase());
		} else {
			server.banned.remove(name.toLowerCase());
		}
	}

	public boolean isOp() {
		return server.ops.contains(name.toLowerCase());
	}

	protected void print(String line) {
		server.out.println(line);
	}

	protected void leave() {
		server.online.remove(name.toLowerCase());
	}
}
