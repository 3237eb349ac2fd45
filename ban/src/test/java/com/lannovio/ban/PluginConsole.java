package com.lannovio.ban;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plugin on the stand-in server as its start does, in a folder of its own, and feeds
 * it console lines.
 */
public abstract class PluginConsole {
	/**
	 * Each test gets a new empty folder, so start writes config.yml afresh.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Autoflush makes every printed line reach out before run reads it.
		server = new Server(folder.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
		server.getPluginManager().loadPlugin(getClass().getClassLoader());
	}

	/** Handles the lines and returns what they printed. */
	String run(String... lines) {
		// Drops earlier output, including what start printed.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	Path config() {
		// The folder takes the plugin's name from plugin.yml.
		return folder.getRoot().toPath().resolve("ModeratorTools/config.yml");
	}

	/** Edits config.yml on disk and reloads it as its owner would. */
	void edit(String from, String to) throws IOException {
		Files.writeString(config(), Files.readString(config()).replace(from, to));
		run("breload");
	}
}
