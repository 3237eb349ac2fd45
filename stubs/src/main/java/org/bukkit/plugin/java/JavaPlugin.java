// Stand-in for the Bukkit API, not the real server: a plugin's main class, with its commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private File configFile;
	private FileConfiguration config;

	/** Called by the PluginManager when it loads the plugin, before onEnable. */
	public final void init(Server server, File dataFolder, Iterable<?> commandNames) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		for (Object name : commandNames) {
			commands.put(name.toString(), new Command(name.toString()));
		}
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			config = FileConfiguration.load(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			// Bukkit logs a failed save, where this stub throws.
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			// This writes the config as loaded, where Bukkit copies the default config.yml out of
			// the plugin jar.
			saveConfig();
		}
	}
}
