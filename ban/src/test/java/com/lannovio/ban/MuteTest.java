/*
 * Runs mute and unmute lines through the console and checks the chat that follows, the staff-only
 * variant and what is stored in config.yml; one test fires a chat event by hand.
 */
package com.lannovio.ban;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Test;

/**
 * Mutes and unmutes, and the chat of a muted player. Alex is an operator, so he holds server.viewmod.
 */
public class MuteTest extends PluginConsole {

	@Test
	public void muteStopsOnlineAndOfflinePlayersChatting() throws Exception {
		String out = run("join Steve", "mute Steve spam", "mute Bob flood", "join Bob", "Steve: hello", "Bob: hello");
		// The reason "spam " keeps its trailing space and the message adds one more after it,
		// hence the two spaces before §7.
		assertThat(out, containsString("§cSteve §7was muted ! (§cspam  §7- §cCONSOLE§7)"));
		assertThat(out, containsString("[Steve] §7You were muted ! (§cspam  §7- §cCONSOLE§7)"));
		assertThat(out, containsString("[Bob] §7You were muted ! (§cflood  §7- §cCONSOLE§7)"));
		assertThat(out, not(containsString("> hello")));
		// The stored muted value is the string "true", so SnakeYAML quotes it to keep it from
		// being read back as a boolean.
		assertThat(Files.readString(config()), containsString("Steve:\n  muted: 'true'\n  reason: 'spam '\n  sender: CONSOLE"));
	}

	@Test
	public void chatCancelledByAnotherListenerStaysCancelled() {
		run("join Steve");
		// The event is called directly, already cancelled, for a player who is not muted; the
		// plugin's chat listener must not uncancel it.
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(Bukkit.getPlayer("Steve"));
		chat.setCancelled(true);
		Bukkit.getPluginManager().callEvent(chat);
		assertTrue(chat.isCancelled());
	}

	@Test
	public void mutesTellsOnlyTheStaff() {
		String out = run("join Steve", "join Alex", "op Alex", "mutes Steve spam", "Steve: hello");
		assertThat(out, containsString("[Alex] §7[§cMOD§7] §2Staff CONSOLE§7: §eMute -> §eSteve§7(§cspam §7)"));
		assertThat(out, not(containsString("was muted")));
		assertThat(out, containsString("[Steve] §7You were muted !"));
	}

	@Test
	public void unmuteLetsThePlayerChatAgain() throws Exception {
		String out = run("join Steve", "mute Steve spam", "unmute Steve", "Steve: hello");
		assertThat(out, containsString("§cSteve §7was unmute by §cCONSOLE"));
		assertThat(out, containsString("<Steve> hello"));

		// Turning broadcast-unmute off sends the unmute only to holders of server.viewmod.
		edit("broadcast-unmute: true", "broadcast-unmute: false");
		out = run("join Alex", "op Alex", "mute Steve spam", "unmute Steve");
		assertThat(out, containsString("[Alex] §7[§cMOD§7] §2Staff CONSOLE§7: §eUnmute -> §eSteve"));
		assertThat(out, not(containsString("was unmute")));
	}
}
