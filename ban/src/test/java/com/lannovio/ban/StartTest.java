/*
 * Checks what the plugin does at start and on reload: the defaults it writes to config.yml, the
 * breload command, the uuid look-up and the answers to a wrong command.
 */
package com.lannovio.ban;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class StartTest extends PluginConsole {

	@Test
	public void startWritesEveryDefault() throws Exception {
		Map<String, Object> config;
		try (Reader in = Files.newBufferedReader(config())) {
			config = new Yaml().load(in);
		}
		// At start config.yml holds only the defaults, so counting its top-level keys counts the
		// defaults.
		assertEquals(23, config.size());
		assertEquals("§cYou do not have permission to do that.", config.get("no-permission-message"));
		assertEquals("§7[§6Broadcast§7] ", config.get("broadcast-prefix"));
		assertEquals(true, config.get("broadcast-unmute"));
	}

	@Test
	public void breloadReadsTheEditedFile() throws Exception {
		edit("Reload complete", "Reloaded");
		assertThat(run("breload"), containsString("§cModeratorTools §7- §aReloaded"));
	}

	@Test
	public void uuidOfAnOnlinePlayer() {
		String out = run("join Steve", "uuid Steve");
		// The server reports offline mode, so the warning line comes before the UUID.
		assertThat(out, containsString("§c§lThis server is in offline mode, so UUID may change !"));
		assertThat(out, containsString("§eThe UUID of §6Steve §eis §95627dd98-e6be-3c21-b8a8-e92344183641"));
	}

	@Test
	public void mistakesAreAnswered() {
		run("join Steve");
		assertThat(run("kick Steve"), containsString("§cSyntax : /kick <player> <reason>"));
		// Steve lacks server.ban, so he gets the no-permission message before Alex, who never
		// joined, is looked up.
		assertThat(run("Steve: /ban Alex grief"), containsString("[Steve] §cYou do not have permission to do that."));
	}
}
