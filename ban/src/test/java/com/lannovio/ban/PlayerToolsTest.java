/*
 * Checks the moderator tools that look up or move a player, each driven through console lines,
 * with Steve as an ordinary player and Alex receiving what the staff are sent.
 */
package com.lannovio.ban;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import org.junit.Test;

/**
 * Look-ups, inventory views, the staff relay, broadcasts and the lobby. Alex is an operator.
 */
public class PlayerToolsTest extends PluginConsole {

	@Test
	public void whoisShowsTheOnlinePlayer() {
		// Bob never joined, so whois and uuid both answer with the not-online message, which is
		// printed twice in a row.
		String out = run("join Steve", "whois Steve", "whois Bob", "uuid Bob");
		assertThat(out, containsString("§6Name : §cSteve\n§6Gamemode : §cSURVIVAL\n§6Flying : §cfalse\n§6OP : §cfalse\n"));
		assertThat(out, containsString("§6Food lvl : §c20§7( §7+5.0§7 saturation )\n§6Health lvl : §c20.0\n"));
		assertThat(out, containsString("§cThat player is not online !\n§cThat player is not online !\n"));
	}

	@Test
	public void ipShowsTheAddressOfTheConnection() {
		// The third word of join is the address the player connects from, and /ip reports it back.
		assertThat(run("join Steve 127.0.0.5", "ip Steve"), containsString("§eThe IP adress of §6Steve §eis §6127.0.0.5"));
	}

	@Test
	public void sendlobbyAsksTheProxy() {
		String out = run("join Steve", "sendlobby Steve");
		// The first line shows the plugin message on the BungeeCord channel with its two written
		// strings, where lobby is the configured server name.
		assertThat(out, containsString("[Steve] BungeeCord: Connect lobby"));
		assertThat(out, containsString("[Steve] §cYou were sent to the lobby by CONSOLE"));
	}

	@Test
	public void invseeAndEnderseeOpenTheTargetsInventories() {
		// The final console line has the permission and one argument but does not come from a
		// player, so it gets the player-only reply.
		String out = run("join Steve", "join Alex", "op Alex", "Alex: /invsee Steve", "Alex: /endersee Steve", "invsee Steve");
		assertThat(out, containsString("[Alex] sees Steve's inventory"));
		assertThat(out, containsString("[Alex] sees Steve's ender chest"));
		assertThat(out, containsString("§cOnly a player can do that."));
	}

	@Test
	public void broadcastTurnsColourCodes() {
		assertThat(run("join Steve", "broadcast &aHello world"), containsString("[Steve] §7[§6Broadcast§7] §aHello world"));
	}

	@Test
	public void modRelaysAQuestionToTheStaff() {
		String out = run("join Steve", "join Alex", "op Alex", "Steve: /mod help me", "Steve: /mod");
		assertThat(out, containsString("[Alex] §7[§cMOD§7] §7Player Steve§7: §ehelp me"));
		assertThat(out, containsString("[Steve] §aYour message has been succesfuly sent to the staff !"));
		assertThat(out, not(containsString("[Steve] §7[§cMOD")));
		assertThat(out, containsString("[Steve] §cAsk a question to the staff : /mod < Your question >"));
	}
}
