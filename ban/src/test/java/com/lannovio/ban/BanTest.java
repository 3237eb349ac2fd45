/*
 * Each test feeds console lines through run and checks what they printed: a bare line is a console
 * command, "Name: text" is that player chatting or, with a slash, running a command, and "join"
 * logs a player in. The expected strings are the config defaults with their placeholders filled
 * in.
 */
package com.lannovio.ban;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import java.nio.file.Files;

import org.junit.Test;

/**
 * Kicks, bans and unbans, and the login of a banned player. Alex is an operator, so he holds every
 * permission, the bypasses and server.viewmod among them.
 */
public class BanTest extends PluginConsole {

	@Test
	public void kickDisconnectsAndBroadcasts() {
		// The reason is built with a space after each word, so the args Steve spam give "spam ",
		// and the line ends in a space before the newline; "Steve: hi" afterwards proves that
		// Steve has left the server.
		String out = run("join Steve", "kick Steve spam", "Steve: hi");
		assertThat(out, containsString("Steve was kicked: §cYou were kicked from the server by CONSOLE for spam \n"));
		assertThat(out, containsString("§cSteve §7was kicked from the server by §cCONSOLE §7for §cspam \n"));
		assertThat(out, containsString("Steve is not online"));
	}

	@Test
	public void kickSparesTheBypassAndNeedsAnOnlinePlayer() {
		String out = run("join Alex", "op Alex", "kick Alex spam", "kick Bob spam");
		assertThat(out, containsString("§cYou cannot kick this player"));
		assertThat(out, not(containsString("Alex was kicked")));
		assertThat(out, containsString("§cThat player is not online !"));
	}

	@Test
	public void kicksTellsOnlyTheStaff() {
		String out = run("join Steve", "join Alex", "op Alex", "kicks Steve spam");
		assertThat(out, containsString("Steve was kicked: §cYou were kicked from the server by CONSOLE for spam"));
		assertThat(out, containsString("[Alex] §7[§cMOD§7] §2Staff CONSOLE§7: §eKick -> §eSteve§7(§cspam §7)"));
		// The default kick broadcast contains "by §c", so its absence shows that
		// KicksCommandExecutor's announce ran instead.
		assertThat(out, not(containsString("kicked from the server by §c")));
	}

	@Test
	public void banKeepsOnlineAndOfflinePlayersOut() {
		// Bob is banned while offline, so no kick happens, but his config entry and the ban list
		// are still written, and his later join is refused by BanDetect with the stored reason.
		String out = run("join Steve", "ban Steve grief", "ban Bob cheat", "join Steve", "join Bob");
		assertThat(out, containsString("Steve was kicked: §cYou were banned from the server by CONSOLE for grief \n"));
		assertThat(out, containsString("§cBob §7was banned permanently from the server by §cCONSOLE §7for §ccheat \n"));
		assertThat(out, containsString("Steve could not join: §cYou were banned from the server by CONSOLE for grief \n"));
		assertThat(out, containsString("Bob could not join: §cYou were banned from the server by CONSOLE for cheat \n"));
	}

	@Test
	public void banAndTempbanSpareTheBypass() throws Exception {
		String out = run("join Alex", "op Alex", "ban Alex grief", "tempban Alex grief", "join Alex");
		assertThat(out, containsString("§cYou cannot ban this player\n§cYou cannot ban this player\n"));
		assertThat(out, not(containsString("Alex could not join")));
		// The bypass check returns before anything is written, so config.yml never holds Alex's
		// name.
		assertThat(Files.readString(config()), not(containsString("Alex")));
	}

	@Test
	public void bansTellsOnlyTheStaff() {
		String out = run("join Steve", "join Alex", "op Alex", "bans Steve grief", "join Steve");
		assertThat(out, containsString("[Alex] §7[§cMOD§7] §2Staff CONSOLE§7: §eBan -> §eSteve§7(§cgrief §7)"));
		assertThat(out, not(containsString("banned permanently")));
		assertThat(out, containsString("Steve could not join: §cYou were banned from the server by CONSOLE for grief"));
	}

	@Test
	public void tempbanKicksAndBroadcasts() {
		// The 3 is kept as the first word of the reason, and the public line uses the same wording
		// as a permanent ban.
		String out = run("join Steve", "tempban Steve 3 grief", "join Steve");
		assertThat(out, containsString("Steve was kicked: §cYou were banned from the server by CONSOLE for 3 grief \n"));
		assertThat(out, containsString("§cSteve §7was banned permanently from the server by §cCONSOLE §7for §c3 grief \n"));
		assertThat(out, containsString("Steve could not join"));
	}

	@Test
	public void unbanLetsThePlayerJoinAgain() throws Exception {
		String out = run("tempban Steve grief", "unban Steve", "join Steve", "Steve: hi");
		assertThat(out, containsString("§cSteve §7was unbanned by §cCONSOLE"));
		assertThat(out, containsString("<Steve> hi"));

		// edit rewrites config.yml and reloads it, so the second run sends the unban only to the
		// staff, here Alex, and never prints the public unbanned line.
		edit("broadcast-unban: true", "broadcast-unban: false");
		out = run("join Alex", "op Alex", "tempban Bob grief", "unban Bob");
		assertThat(out, containsString("[Alex] §7[§cMOD§7] §2Staff CONSOLE§7: §eUnban -> §9Bob"));
		assertThat(out, not(containsString("unbanned")));
	}
}
