package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /kick, which kicks an online player and announces it to every player.
 */
public class KickCommandExecutor implements CommandExecutor {
	
	//Here we "find" the plugin and link Plugin plugin to the config file of the plugin
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	
	/**
	 * Always returns true, so the plugin.yml usage text is never shown.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String c, String[] args) {
		if(s.hasPermission(permission())) {
			
			if(args.length == 0 || args.length == 1) {
				s.sendMessage("§cSyntax : /" + cmd.getName() + " <player> <reason>");
			}else {
				Player t = Bukkit.getPlayer(args[0]);
				// A kick needs an online target, unlike /ban, which also accepts an offline name.
				if(t == null) {
					s.sendMessage(plugin.getConfig().getString("that-player-is-not-online"));
				}else if(t.hasPermission("server.kick.bypass")) {
					s.sendMessage(plugin.getConfig().getString("you-cannot-kick-this-player"));
				}else {
					String raison = "";
					for(int i = 1; i < args.length; i++) {
						// Each word gets a trailing space: "kick Steve spam" gives the reason
						// "spam ".
						raison += args[i] + " ";
					}
					t.kickPlayer(plugin.getConfig().getString("kick-disconect-msg").replace("%sender", s.getName()).replace("%reason", raison).replace("CONSOLE", plugin.getConfig().getString("console-name")));
					// Uses the name from the Player rather than args[0], so the announcement shows
					// the name as the server knows it.
					announce(s, t.getName(), raison);
				}
			}
		}else {
			//This message is taken from the config of the plugin. (ModeratorTools)
			s.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}
	
	String permission() {
		return "server.kick";
	}
	
	void announce(CommandSender s, String player, String raison) {
		Bukkit.broadcastMessage(plugin.getConfig().getString("kick-broadcast-message").replace("%player", player).replace("%sender", s.getName()).replace("%reason", raison).replace("CONSOLE", plugin.getConfig().getString("console-name")));
	}
	
}
