package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /mute, which records the mute on disk and announces it to every player.
 */
public class MuteCommandExecutor implements CommandExecutor {
	
	//Here we "find" the plugin and link Plugin plugin to the config file of the plugin
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	
	/**
	 * Fewer than two arguments only shows the syntax. The command always returns true, so Bukkit
	 * never prints its own usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String c, String[] args) {
		
		//Check for the permission 'server.mute'
		if(sender.hasPermission("server.mute")) {
			
			//If there is not enought arguments
			if(args.length == 0 || args.length == 1) {
				sender.sendMessage("§cSyntax : /mute <player> <reason>");
			}else if(args.length >= 2) {
				
				//Here we check if the player is online or offline
				Player targetonline = Bukkit.getPlayer(args[0]);
				
				//If the player is offline, execute that
				if(targetonline == null) {
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					// Each argument after the name is followed by a space. For example, "spam
					// flood" becomes "spam flood " with a trailing space.
					String oraison = "";
					
					//This "for" make an complete reason of all the arguments. 
					for(int i = 1; i < args.length; i++) {
						oraison += args[i] + " ";
					}
					
					//If the player is offline, the information is stored under the offline player's name
					plugin.getConfig().set(target.getName() + ".muted", "true");
					plugin.getConfig().set(target.getName() + ".reason", oraison);
					plugin.getConfig().set(target.getName() + ".sender", sender.getName());
					plugin.saveConfig();
					
					//And after saving in a file, it broadcast the message !
					Bukkit.broadcastMessage(plugin.getConfig().getString("mute-broadcast-message").replace("%player", target.getName()).replace("%sender", sender.getName()).replace("%reason", oraison).replace("CONSOLE", plugin.getConfig().getString("console-name")));
					
					return true;
					
				}else if(targetonline != null) {
					String raison = "";
					
					//This "for" make an complete reason of all the arguments. 
					for(int i = 1; i < args.length; i++) {
						raison += args[i] + " ";
					}
					
					//Else if the player is online, and set the information in the config.yml
					plugin.getConfig().set(targetonline.getName() + ".muted", "true");
					plugin.getConfig().set(targetonline.getName() + ".reason", raison);
					plugin.getConfig().set(targetonline.getName() + ".sender", sender.getName());
					
					//Save the information in config.yml
					plugin.saveConfig();
					
					//Total broadcast of the mute ! ( and here replace all the words for set the rights informations )
					Bukkit.broadcastMessage(plugin.getConfig().getString("mute-broadcast-message").replace("%player", targetonline.getName()).replace("%sender", sender.getName()).replace("%reason", raison).replace("CONSOLE", plugin.getConfig().getString("console-name")));
					
					return true;
				
				}
			}
		}else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}		
		return true;
	}
	
}
