package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /bans, the same ban as /ban, told only to holders of server.viewmod instead of everyone.
 */
public class BansCommandExecutor extends BanCommandExecutor {
	
	String permission() {
		return "server.ban.silent";
	}
	
	/**
	 * Replaces the public broadcast. The text is built here, not read from the config, so it
	 * cannot be edited there.
	 */
	void announce(CommandSender s, String player, String raison) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(p.hasPermission("server.viewmod")) {
				p.sendMessage("§7[§cMOD§7] §2Staff " + s.getName() + "§7: §eBan -> §e" + player + "§7(§c" + raison + "§7)");
			}
		}
	}
	
}
