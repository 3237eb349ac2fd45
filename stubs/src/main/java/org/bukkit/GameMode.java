// Stand-in for the Bukkit API, not the real server: the game mode of a player.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit also has CREATIVE, ADVENTURE and SPECTATOR.
	 */
	SURVIVAL
}
