/*
 * A sender holding server.sendlobby names one online player, who is told who sent him; then a
 * Connect request carrying the lobby name is sent over that player's own connection, since a
 * plugin message needs an online player to travel through.
 */
package com.lannovio.ban;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Asks the proxy, through the BungeeCord channel that Main registers, to connect an online player
 * to the server named by bungee-lobby-name.
 */
public class SendlobbyCommandExecutor implements CommandExecutor {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission("server.sendlobby")) {
			if (args.length != 1) {
				sender.sendMessage("§cSyntax : /sendlobby <player>");
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(plugin.getConfig().getString("that-player-is-not-online"));
				} else {
					target.sendMessage(plugin.getConfig().getString("sendlobby-message").replace("%sender", sender.getName()).replace("CONSOLE", plugin.getConfig().getString("console-name")));
					ByteArrayDataOutput out = ByteStreams.newDataOutput();
					// The BungeeCord channel reads the subchannel name first, here Connect, and
					// then its argument, the target server's name; both are written with writeUTF,
					// so each one is length-prefixed.
					out.writeUTF("Connect");
					out.writeUTF(plugin.getConfig().getString("bungee-lobby-name"));
					target.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
				}
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}

}
