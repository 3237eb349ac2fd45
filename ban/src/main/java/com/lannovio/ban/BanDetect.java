package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;

/**
 * Listens to logins and tells a banned player why he is banned, from his config entry.
 */
public class BanDetect implements Listener{
	
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	
	/**
	 	/unban only takes the player off the server's ban list, so a player who is no longer on it joins
	 	even though his config entry still says banned.
	*/
	@EventHandler
	public void BanDetection(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		// A ban needs both the server ban list and a config entry. A player on the ban list
		// without an entry keeps whatever result the event already had.
		if(p.isBanned() && plugin.getConfig().isSet(p.getName() + ".banned")) {
			String banmsg = plugin.getConfig().getString("ban-disconect-msg");
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, banmsg.replace("%sender", plugin.getConfig().getString(p.getName() + ".sender")).replace("%reason", plugin.getConfig().getString(p.getName() + ".reason")).replace("CONSOLE", plugin.getConfig().getString("console-name")));
		}
	
	}
	
}
