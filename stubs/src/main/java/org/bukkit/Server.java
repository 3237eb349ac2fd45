// Stand-in for the Bukkit server, not the real one: it keeps the online players, operators, ban list
// and plugins, prints what players are sent, and runs a console that plays the players (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

public class Server {
	private static final Pattern SAID = Pattern.compile("(\\S+): (.*)");

	final PrintStream out;
	final Map<String, Player> online = new LinkedHashMap<>();
	final Set<String> ops = new HashSet<>();
	final Set<String> banned = new HashSet<>();
	private final PluginManager pluginManager;
	private final Messenger messenger = new Messenger();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** Plugins keep their files in pluginsFolder/NAME; everything the server prints goes to out. */
	public Server(File pluginsFolder, PrintStream out) {
		this.out = out;
		this.pluginManager = new PluginManager(this, pluginsFolder);
		Bukkit.server = this;
	}

	/** Loads each plugin jar named on the command line, then handles each line of standard input. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(new File("plugins"), out);
		for (String jar : args) {
			URL url = new File(jar).toURI().toURL();
			server.pluginManager.loadPlugin(new URLClassLoader(new URL[] { url }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
		}
	}

	/** Handles one console line: join, op, a player's command or chat, or else a console command. */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		Matcher said = SAID.matcher(line.trim());
		if (words[0].equals("join")) {
			join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
		} else if (words[0].equals("op")) {
			ops.add(words[1].toLowerCase());
		} else if (said.matches()) {
			Player player = getPlayer(said.group(1));
			String text = said.group(2);
			if (player == null) {
				out.println(said.group(1) + " is not online");
			} else if (text.startsWith("/")) {
				dispatch(player, text);
			} else {
				// The chat event is fired on the thread that handles the line and is given no
				// message text, so a listener can only cancel it, unlike Bukkit, whose async chat
				// event carries the message and format for a listener to change.
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player);
				pluginManager.callEvent(chat);
				if (!chat.isCancelled()) {
					broadcastMessage("<" + player.getName() + "> " + text);
				}
			}
		} else if (!line.isBlank()) {
			dispatch(console, line);
		}
	}

	private void join(String name, String address) {
		Player player = new Player(this, name, new InetSocketAddress(address, 25565));
		PlayerLoginEvent login = player.isBanned()
				? new PlayerLoginEvent(player, PlayerLoginEvent.Result.KICK_BANNED, "You are banned from this server!")
				: new PlayerLoginEvent(player, PlayerLoginEvent.Result.ALLOWED, "");
		pluginManager.callEvent(login);
		if (login.getResult() == PlayerLoginEvent.Result.ALLOWED) {
			online.put(name.toLowerCase(), player);
		} else {
			out.println(name + " could not join: " + login.getKickMessage());
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		Command command = pluginManager.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			// The boolean that execute returns is dropped here, unlike Bukkit, which shows the
			// command's usage from plugin.yml when onCommand returns false.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	Player getPlayer(String name) {
		return online.get(name.toLowerCase());
	}

	Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Messenger getMessenger() {
		return messenger;
	}
}
