/*
 * Runs the plugin end to end through the Server console harness and a live Stats table. Before
 * each test, output is captured, the config file is removed, the server is started, the table is
 * emptied and players a and b join. run feeds lines to dispatch and returns the printed text
 * without prefix and formatting. row checks one player's KILLS DEATHS COIN triple in the database.
 */
package net.minelor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minelor.maiin.Main;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class UltimateStatsTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Path.of("plugins/UltimateStats/config.yml");

	@Before
	public void enable() throws Exception {
		// Set before start so the enable messages are captured too.
		System.setOut(new PrintStream(out, true, UTF_8));
		// Removing the file lets the start test check the defaults written afresh.
		Files.deleteIfExists(config);
		Server.start();
		Main.mysql.update("DELETE FROM Stats");
		run("join a", "join b");
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			Bukkit.getServer().dispatch(line);
		}
		// Removes every § code and two separator sequences as well as the prefix.
		return out.toString(UTF_8).replace(Main.prefix, "").replaceAll("§.|\u232a\u232a |» ", "");
	}

	private int row(String name, String stats) {
		// Returns 1 or 0; "0 1 10" means KILLS 0, DEATHS 1, COIN 10 for that UUID.
		return Main.mysql.query("SELECT COUNT(*) FROM Stats WHERE CONCAT_WS(' ', KILLS, DEATHS, COIN)= '" + stats + "' AND UUID= '" + Bukkit.getPlayer(name).getUniqueId() + "'");
	}

	@Test
	public void start() throws Exception {
		String yml = Files.readString(config);
		assertTrue(yml.matches("# Plugin vom Example Devs\n(?s).*User: root.*Database: Stats.*Password: password.*Host: localhost.*"));
		Files.writeString(config, yml.replace("localhost", "127.0.0.1"));
		Server.start();
		assertTrue(out.toString(UTF_8).matches("(?s).*Version: 1.0 .*Verbunden mit 127.0.0.1/Stats.*"));
	}

	@Test
	public void join() {
		assertEquals(1, row("a", "0 0 0"));
		run("join a");
		assertEquals(1, row("a", "0 0 1"));
	}

	@Test
	public void deathByPlayerOrOther() {
		run("death a b", "death b");
		assertEquals(2, row("a", "0 1 10") + row("b", "1 1 10"));
	}

	@Test
	public void stats2() {
		run("death b a", "death b a", "death a b", "death a b", "death a b");
		// a killed b twice and died three times, so KD/r is 2/3, shown as 0.67.
		assertEquals("[a]  Stats von a\n[a]  Rang 1\n[a]  Points 50\n[a]  Kills 2\n[a]  Deaths 3\n[a]  KD/r 0.67\n", run("a /stats2"));
		assertEquals("FEHLER!\n", run("console /stats2"));
	}

	@Test
	public void statsName() {
		run("death a b");
		assertEquals("[b] window Stats\n[b] slot 4: Deine Stats [Rang 1, Kills 1, Deaths 0, K/D 0.0, Punkte 10]\n", run("b /stats a"));
	}

	@Test
	public void statsNameOther() {
		run("death a b");
		assertTrue(run("a /stats a x", "a /stats a b").matches("\\[a\\] window (?s).*slot 2: Deine Stats \\[Rang 1, Kills 0.*slot 6: Stats von b \\[Rang 1, Kills 1, Deaths 0, K/D 0.0.*"));
	}

	@Test
	public void statsHelp() {
		assertTrue(run("a /stats a b c").matches("(\\[a\\] Stats - Mache /Stats <.*\n){2}"));
	}

	@Test
	public void rankByMostPoints() {
		run("join c", "death a b", "death c b");
		assertTrue(run("b /stats b a").matches("(?s).*Deine Stats \\[Rang 1.*Stats von a \\[Rang 2.*"));
	}

	@Test
	public void windowGuard() {
		run("a /stats a");
		// Only a has the stats window open, so clicks and drops are cancelled for a alone; moves
		// are always cancelled.
		assertEquals("cancelled: true\ncancelled: false\ncancelled: true\ncancelled: true\ncancelled: false\n", run("click a", "click b", "move", "drop a", "drop b"));
	}
}
