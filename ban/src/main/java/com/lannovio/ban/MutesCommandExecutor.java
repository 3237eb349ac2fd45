package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /mutes, which stores the same record as /mute but tells only holders of server.viewmod
 * instead of everyone.
 */
public class MutesCommandExecutor implements CommandExecutor {
	
	//Here we "find" the plugin and link Plugin plugin to the config file of the plugin
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	
	public boolean onCommand(CommandSender sender, Command cmd, String c, String[] args) {
		
		//Check if the sender have the permission server.mute.silent 
		if(sender.hasPermission("server.mute.silent")) {
			
			//If there is not enought arguments
			if(args.length == 0 || args.length == 1) {
				// The syntax message is shown for zero or one argument, because a reason is
				// required.
				sender.sendMessage("§cSyntax : /mutes <player> <reason>");
			}else if(args.length >= 2) {
				
				//Here we check if the player is online or offline
				Player targetonline = Bukkit.getPlayer(args[0]);
				
				//If the player is offline, execute that
				if(targetonline == null) {
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					// The reason is the remaining arguments, each followed by a space. For
					// example, "a b" gives "a b ".
					String oraison = "";
					
					//This for, is to make an complete reason with the args, we check in the args the complete reason
					//to set in the config after
					for(int i = 1; i < args.length; i++) {
						oraison += args[i] + " ";
					}
					
					//Here the plugin search for the configuration, and set the informations
					plugin.getConfig().set(target.getName() + ".muted", "true");
					plugin.getConfig().set(target.getName() + ".reason", oraison);
					plugin.getConfig().set(target.getName() + ".sender", sender.getName());
					plugin.saveConfig();
					
					//Notify every online player with the permission server.viewmod
					for(Player p : Bukkit.getOnlinePlayers()) {
						if(p.hasPermission("server.viewmod")) {
							// The offline branch labels the notice "Silent Mute" and the online
							// branch labels it "Mute", even though both come from /mutes.
							p.sendMessage("§7[§cMOD§7] §2Staff " + sender.getName() + "§7: §eSilent Mute -> §e" + target.getName() + "§7(§c" + oraison + "§7)");
						}
					}
						
					return true;
					
				}else if(targetonline != null) {
					String raison = "";
					for(int i = 1; i < args.length; i++) {
						raison += args[i] + " ";
					}
					
					//Here the plugin search for the configuration, and set the informations
					plugin.getConfig().set(targetonline.getName() + ".muted", "true");
					plugin.getConfig().set(targetonline.getName() + ".reason", raison);
					plugin.getConfig().set(targetonline.getName() + ".sender", sender.getName());
					plugin.saveConfig();
					
					//here we are sending the mute command to all players with the permission server.viewmod
					for(Player p : Bukkit.getOnlinePlayers()) {
						if(p.hasPermission("server.viewmod")) {
							p.sendMessage("§7[§cMOD§7] §2Staff " + sender.getName() + "§7: §eMute -> §e" + targetonline.getName() + "§7(§c" + raison + "§7)");
						}
					}
					
					return true;
				
				}
			}
			
		}else {
			//This message is taken from the config of the plugin. (ModeratorTools)
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}	
		return true;
	}
	
}
