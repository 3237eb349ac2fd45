/*
 * Handles the tempban command by joining every argument after the player name into a reason,
 * storing "banned", "reason" and "sender" under the player's name in the plugin config, marking
 * the player banned and broadcasting the configured ban message. Offline targets are found by name
 * and get no bypass check. Online targets with server.ban.bypass are refused, and others are
 * kicked with the configured disconnect text before the broadcast. The second argument is read as
 * the first word of the reason.
 */
package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class TempbanCommandExecutor implements CommandExecutor {
	
	//Here we "find" the plugin and link Plugin plugin to the config file of the plugin
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	
	public boolean onCommand(CommandSender s, Command cmd, String c, String[] args) {
		//Here we check if the sender is allowed to execute the command
		if(s.hasPermission("server.tempban")) {
			
			// Usage errors return true, so Bukkit prints no extra usage text of its own.
			if(args.length == 0) {
				s.sendMessage("§cSyntax : /tempban <player> <time in day> <reason>");
				return true;
			}else if(args.length == 1) {
				s.sendMessage("§cSyntax : /tempban <player> <reason>");
				return true;

			}else if(args.length >= 2) {
				
				//Here we check if the player is online
				Player t = Bukkit.getPlayer(args[0]);
				if(t == null) {
					String oraison = "";
					// Example: "/tempban Steve 3 griefing" gives the reason "3 griefing ", with a
					// trailing space.
					for(int i = 1; i < args.length; i++) {
						oraison += args[i] + " ";
					}
					
					OfflinePlayer tf = Bukkit.getOfflinePlayer(args[0]);
					// The flag is stored as the string "true", the same form the mute commands
					// use.
					plugin.getConfig().set(tf.getName() + ".banned", "true");
					plugin.getConfig().set(tf.getName() + ".reason", oraison);
					plugin.getConfig().set(tf.getName() + ".sender", s.getName());
					plugin.saveConfig();
					// The "CONSOLE" replacement swaps a literal console sender name for the
					// configured console-name.
					Bukkit.broadcastMessage(plugin.getConfig().getString("ban-broadcast-message").replace("%player", tf.getName()).replace("%sender", s.getName()).replace("%reason", oraison).replace("CONSOLE", plugin.getConfig().getString("console-name")));
					tf.setBanned(true);
					return true;
					
				}else {
					if(t.hasPermission("server.ban.bypass")) {
						s.sendMessage(plugin.getConfig().getString("you-cannot-ban-this-player"));
						return true;
					}
					String raison = "";
					for(int i = 1; i < args.length; i++) {
						raison += args[i] + " ";
					}
					t.setBanned(true);
					plugin.getConfig().set(t.getName() + ".banned", "true");
					plugin.getConfig().set(t.getName() + ".reason", raison);
					plugin.getConfig().set(t.getName() + ".sender", s.getName());
					plugin.saveConfig();
					// The disconnect text fills only %sender and %reason.
					String kickreason = plugin.getConfig().getString("ban-disconect-msg").replace("%sender", s.getName()).replace("%reason", raison).replace("CONSOLE", plugin.getConfig().getString("console-name"));
					t.kickPlayer(kickreason);
						
					Bukkit.broadcastMessage(plugin.getConfig().getString("ban-broadcast-message").replace("%player", t.getName()).replace("%sender", s.getName()).replace("%reason", raison).replace("CONSOLE", plugin.getConfig().getString("console-name")));
					
					return true;
				}
			}
		}else {
			//This message is taken from the config of the plugin. (ModeratorTools)
			s.sendMessage(plugin.getConfig().getString("no-permission-message"));
			return true;
		}
		return true;
	}
}
