package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

/**
 * Listens to chat and blocks players whose config entry marks them as muted.
 */
public class MuteDetect implements Listener{
	
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	
	/**
	 	To check if the player is muted for each message he sent, when the player chat or sent a message on the server,
	 	i check if the player have in configuration muted = true, and if the configuration muted = true, i set the chat event
	 	to cancelled, and the player cannot send a normal message.
	 	
	 	If the player has no muted entry, the chat event is left enabled.
	*/
	@EventHandler(ignoreCancelled = true)
	public void MuteDetection(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		// Only the exact text "true" blocks chat. A stored "false" from unmute falls through and
		// leaves the event as it is.
		if(plugin.getConfig().isSet(p.getName() + ".muted")) {
			if(plugin.getConfig().getString(p.getName() + ".muted").equals("true")) {
				
				String mutemsg = plugin.getConfig().getString("cannot-speak-mute-msg");
				e.setCancelled(true);
				p.sendMessage(mutemsg.replace("%sender", plugin.getConfig().getString(p.getName() + ".sender")).replace("%reason", plugin.getConfig().getString(p.getName() + ".reason")));
			
			}
		}else {
			// An event that an earlier listener cancelled never gets here, so no cancel is cleared.
			e.setCancelled(false);
		}
	
	}
	
}
