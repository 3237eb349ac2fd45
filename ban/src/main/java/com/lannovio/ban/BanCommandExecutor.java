package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /ban, which records the ban on disk, puts the player on the server's ban list, kicks him
 * if he is online and announces it to every player.
 */
public class BanCommandExecutor implements CommandExecutor {
	
	//Here we "find" the plugin and link Plugin plugin to the config file of the plugin
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	
	/**
	 * Always returns true, so Bukkit never prints the plugin.yml usage text; syntax and permission
	 * errors are sent from here instead.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String c, String[] args) {
		if(s.hasPermission(permission())) {
			
			if(args.length == 0 || args.length == 1) {
				s.sendMessage("§cSyntax : /" + cmd.getName() + " <player> <reason>");
			}else {
				Player t = Bukkit.getPlayer(args[0]);
				// Permissions can only be read from an online Player, so an offline target is
				// banned without any bypass check.
				if(t != null && t.hasPermission("server.ban.bypass")) {
					s.sendMessage(plugin.getConfig().getString("you-cannot-ban-this-player"));
					return true;
				}
				
				//An online player is also found as an offline player
				OfflinePlayer tf = Bukkit.getOfflinePlayer(args[0]);
				String raison = "";
				for(int i = 1; i < args.length; i++) {
					// Every word gets a trailing space: "ban Steve grief" stores the reason "grief
					// ", and the messages show that space.
					raison += args[i] + " ";
				}
				plugin.getConfig().set(tf.getName() + ".banned", "true");
				plugin.getConfig().set(tf.getName() + ".reason", raison);
				plugin.getConfig().set(tf.getName() + ".sender", s.getName());
				plugin.saveConfig();
				tf.setBanned(true);
				
				if(t != null) {
					t.kickPlayer(plugin.getConfig().getString("ban-disconect-msg").replace("%sender", s.getName()).replace("%reason", raison).replace("CONSOLE", plugin.getConfig().getString("console-name")));
				}
				announce(s, tf.getName(), raison);
			}
		}else {
			//This message is taken from the config of the plugin. (ModeratorTools)
			s.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}
	
	String permission() {
		return "server.ban";
	}
	
	/**
	 * /bans overrides this to tell only staff, and overrides permission() the same way.
	 */
	void announce(CommandSender s, String player, String raison) {
		Bukkit.broadcastMessage(plugin.getConfig().getString("ban-broadcast-message").replace("%player", player).replace("%sender", s.getName()).replace("%reason", raison).replace("CONSOLE", plugin.getConfig().getString("console-name")));
	}
	
}
