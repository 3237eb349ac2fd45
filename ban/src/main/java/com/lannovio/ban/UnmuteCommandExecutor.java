package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /unmute, which sets the stored flag to "false" instead of removing the player's entries.
 */
public class UnmuteCommandExecutor implements CommandExecutor{
	
	//Here we "find" the plugin and link Plugin plugin to the config file of the plugin
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	
	public boolean onCommand(CommandSender sender, Command cmd, String c, String[] args) {
		
		//check the permission server.unmute
		if(sender.hasPermission("server.unmute")) {
			
			// Only exactly one argument acts. Two or more arguments do nothing and send no
			// message.
			if(args.length == 0) {
				sender.sendMessage("§cSyntax : /unmute <player>");
			}else if(args.length == 1) {
				//Here we check if the player is online or offline
				Player targetonline = Bukkit.getPlayer(args[0]);
				
				//If the player is offline, we use the offline player
				if(targetonline == null) {
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					// The reason and sender stay in the file, and only the flag changes.
					plugin.getConfig().set(target.getName() + ".muted", "false");
					plugin.saveConfig();
					
					//If the broadcast of unmute is false, we send the message at all players with the permissions.
					if(!plugin.getConfig().getString("broadcast-unmute").equals("true")) {
						for(Player p : Bukkit.getOnlinePlayers()) {
							if(p.hasPermission("server.viewmod")) {
								p.sendMessage("§7[§cMOD§7] §2Staff " + sender.getName() + "§7: §eUnmute -> §e" + target.getName());
							}
						}
						return true;
					}
					// The public unmute message does not get the console-name substitution that
					// the mute broadcasts use.
					Bukkit.broadcastMessage(plugin.getConfig().getString("unmute-broadcast-message").replace("%sender", sender.getName()).replace("%player", target.getName()));
					//Else the player is online
				}else if(targetonline != null) {
					plugin.getConfig().set(targetonline.getName() + ".muted", "false");
					plugin.saveConfig();
						
					if(!plugin.getConfig().getString("broadcast-unmute").equals("true")) {
						for(Player p : Bukkit.getOnlinePlayers()) {
							if(p.hasPermission("server.viewmod")) {
								p.sendMessage("§7[§cMOD§7] §2Staff " + sender.getName() + "§7: §eUnmute -> §e" + targetonline.getName());
							}
						}
						return true;
					}

					Bukkit.broadcastMessage(plugin.getConfig().getString("unmute-broadcast-message").replace("%sender", sender.getName()).replace("%player", targetonline.getName()));
				}
			}
			
		}else {
			//This message is taken from the config of the plugin. (ModeratorTools)
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}	
		return true;
	}
}
