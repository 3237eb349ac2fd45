// Stand-in for the Bukkit API, not the real server: a player logs in, unless the result is not ALLOWED.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	/**
	 * Bukkit also has KICK_FULL, KICK_WHITELIST and KICK_OTHER.
	 */
	public enum Result {
		ALLOWED, KICK_BANNED
	}

	private final Player player;
	private Result result;
	private String message;

	public PlayerLoginEvent(Player player, Result result, String message) {
		this.player = player;
		this.result = result;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
