package com.lannovio.ban;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class Main extends JavaPlugin implements PluginMessageListener {
	
	/**
	 * Both channel directions must be registered before any proxy message is sent or received, and
	 * every command named here must also be declared in plugin.yml, or getCommand returns null.
	 */
	public void onEnable()
	{
		//Register the BungeeCord channel so the plugin can send and receive proxy messages
		this.getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		this.getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", this);
		
		//Here we set the executor for the commands
		getCommand("kick").setExecutor(new KickCommandExecutor());
		getCommand("uuid").setExecutor(new UUIDCommandExecutor());
		getCommand("kicks").setExecutor(new KicksCommandExecutor());
		getCommand("bans").setExecutor(new BansCommandExecutor());
		getCommand("ip").setExecutor(new IPCommandExecutor());
		getCommand("mod").setExecutor(new ModCommandExecutor());
		getCommand("breload").setExecutor(new Reload());
		getCommand("unban").setExecutor(new UnbanCommandExecutor());
		getCommand("unmute").setExecutor(new UnmuteCommandExecutor());
		getCommand("mutes").setExecutor(new MutesCommandExecutor());
		getCommand("ban").setExecutor(new BanCommandExecutor());
		getCommand("whois").setExecutor(new WhoisCommandExecutor());
		getCommand("sendlobby").setExecutor(new SendlobbyCommandExecutor());
		getCommand("invsee").setExecutor(new InvseeCommandExecutor());
		getCommand("endersee").setExecutor(new EnderseeCommandExecutor());
		getCommand("broadcast").setExecutor(new BroadcastCommandExecutor());
		getCommand("mute").setExecutor(new MuteCommandExecutor());
		getCommand("tempban").setExecutor(new TempbanCommandExecutor());
		
		//Here we set the listener for the plugin
		getServer().getPluginManager().registerEvents(new BanDetect(), this);
		// Each listener reads the plugin through the plugin manager, so both are created only
		// after this plugin has been loaded under the name ModeratorTools.
		getServer().getPluginManager().registerEvents(new MuteDetect(), this);
		
		//When the plugin is enable, the plugin load his configuration, and after he create his configuration file.
		loadConfiguration();
		// loadConfiguration has already written config.yml through saveConfig. saveDefaultConfig
		// never overwrites an existing file, so it does nothing here.
		saveDefaultConfig();
	}
	
	/**
	 * Message texts and per-player records share one config.yml. A player whose name equals a
	 * message key, such as "broadcast-prefix", would collide with that key.
	 */
	public void loadConfiguration()
	{
		
		//All the variables are in a specific order, commands by commands
		//Each variable is a String, there, the '&' is replace by "§"
		
		String noperm = "no-permission-message".replace("&", "§");
		// The key names hold no '&', so replace leaves them exactly as written. Colour codes are
		// written directly as '§' in the default values.
		getConfig().addDefault(noperm, "§cYou do not have permission to do that.");
		
		//Kick command
		String kickbroadcast = "kick-broadcast-message".replace("&", "§");
		// %player, %sender and %reason are filled in by the commands with plain String.replace,
		// not by the config.
		getConfig().addDefault(kickbroadcast, "§c%player §7was kicked from the server by §c%sender §7for §c%reason");
		
		String kickmsg = "kick-disconect-msg".replace("&", "§");
		getConfig().addDefault(kickmsg, "§cYou were kicked from the server by %sender for %reason");
		
		//Ban command
		String banbroadcast = "ban-broadcast-message".replace("&", "§");
		getConfig().addDefault(banbroadcast, "§c%player §7was banned permanently from the server by §c%sender §7for §c%reason");
		
		String banmsg = "ban-disconect-msg".replace("&", "§");
		getConfig().addDefault(banmsg, "§cYou were banned from the server by %sender for %reason");
		
		//Mute command
		String mutebroadcast = "mute-broadcast-message".replace("&", "§");
		getConfig().addDefault(mutebroadcast, "§c%player §7was muted ! (§c%reason §7- §c%sender§7)");
		
		String mutemsg = "cannot-speak-mute-msg".replace("&", "§");
		getConfig().addDefault(mutemsg, "§7You were muted ! (§c%reason §7- §c%sender§7)");
		
		//Mod command
		String sendmod = "message-was-send-to-mod".replace("&", "§");
		getConfig().addDefault(sendmod, "§aYour message has been succesfuly sent to the staff !");
		
		String helpmod = "help-msg-mod".replace("&", "§");
		getConfig().addDefault(helpmod, "§cAsk a question to the staff : /mod < Your question >");
		
		//Ban command
		String cannotban = "you-cannot-ban-this-player".replace("&", "§");
		getConfig().addDefault(cannotban, "§cYou cannot ban this player");
		
		//Kick command
		String cannotkick = "you-cannot-kick-this-player".replace("&", "§");
		getConfig().addDefault(cannotkick, "§cYou cannot kick this player");
		
		//Unban command
		String unbanbroadcast = "unban-broadcast-message".replace("&", "§");
		getConfig().addDefault(unbanbroadcast, "§c%player §7was unbanned by §c%sender");
		
		//Unmute command
		String unmutebroadcast = "unmute-broadcast-message".replace("&", "§");
		getConfig().addDefault(unmutebroadcast, "§c%player §7was unmute by §c%sender");
		
		//Ip command
		String ipofplayer = "ip-of-player".replace("&", "§");
		getConfig().addDefault(ipofplayer, "§eThe IP adress of §6%player §eis §6%ip");
		
		//Reload command
		String reloadsucess = "reload-sucessfull".replace("&", "§");
		getConfig().addDefault(reloadsucess, "§cModeratorTools §7- §aReload complete");
		
		//Message for a target player who is not online
		String playernotonline = "that-player-is-not-online".replace("&", "§");
		getConfig().addDefault(playernotonline, "§cThat player is not online !");
		
		//Uuid command
		String uuidofplayer = "uuid-of-player".replace("&", "§");
		getConfig().addDefault(uuidofplayer, "§eThe UUID of §6%player §eis §9%uuid");
		
		//Broadcast command
		String broadprefix = "broadcast-prefix".replace("&", "§");
		getConfig().addDefault(broadprefix, "§7[§6Broadcast§7] ");
		
		//Sendlobby command
		String bungeelobby = "bungee-lobby-name".replace("&", "§");
		// This is a proxy server name, not a chat text, so it carries no colour codes.
		getConfig().addDefault(bungeelobby, "lobby");
		
		String sendlobbymessage = "sendlobby-message".replace("&", "§");
		getConfig().addDefault(sendlobbymessage, "§cYou were sent to the lobby by %sender");
		
		//When console sent command
		String consolename = "console-name".replace("&", "§");
		// The commands swap the literal text "CONSOLE" in a finished message for this value,
		// wherever that text appears.
		getConfig().addDefault(consolename, "CONSOLE");
		
		//Boolean configuration files
		getConfig().addDefault("broadcast-unban", true);
		getConfig().addDefault("broadcast-unmute", true);
		
		// copyDefaults(true) adds only the keys missing from the file and keeps values the owner
		// has edited. saveConfig then writes the merged result.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
	}
	
	/**
	  Reads the sub-channel of messages received on the BungeeCord channel; no sub-channel is handled yet.
	*/
	@Override
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
		// Messages on any other channel also reach this listener, so they are ignored before any
		// bytes are read.
		if(!channel.equals("BungeeCord")) {
            return;
        }
		
		// Every BungeeCord message starts with a sub-channel name written as a 2-byte length
		// followed by modified UTF-8, so that is read first. A message shorter than that prefix
		// makes readUTF throw IllegalStateException.
		ByteArrayDataInput in = ByteStreams.newDataInput(message);
        String subchannel = in.readUTF();
        if (subchannel.equals("SomeSubChannel")) {
        }
	}

}
