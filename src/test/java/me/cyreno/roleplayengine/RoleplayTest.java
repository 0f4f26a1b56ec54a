/*
 * Plays the plug-in through Console actions and checks the game's state and what each player read.
 * JUnit builds a new instance for each test, and with it a new Console whose Host loads the
 * plug-in afresh, so nothing carries over between tests. The helpers read live objects: p comes
 * from the host's player map, game comes through the executor set for rp, saw reads a player's log
 * and out reads standard output. Most tests begin with start.
 */
package me.cyreno.roleplayengine;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.OnlinePlayer;

/** Loads the plug-in in the stand-in server and plays through its console, as a user would. */
class RoleplayTest {
	Console console = new Console();

	/**
	 * Needed because the field initializer calls a Console constructor that throws a checked
	 * exception, which Java allows only if every constructor declares it.
	 */
	RoleplayTest() throws Exception {
	}

	void run(String... lines) throws Exception {
		for(String line: lines) {
			console.run(line);
		}
	}

	/**
	 * Swaps System.out for a UTF-8 buffer while the lines run and restores it in finally, so a
	 * failing line cannot leave output redirected; it catches console replies and join and quit
	 * messages.
	 */
	String out(String... lines) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			run(lines);
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	OnlinePlayer p(String name) {
		return console.host.players.get(name);
	}

	/**
	 * The log is joined with line breaks so that one expected text may span several messages, such
	 * as a list header and its first entry.
	 */
	void saw(String name, String... texts) {
		String log = String.join("\n", p(name).log);
		for(String text: texts) {
			assertTrue(log.contains(text), name + " did not read: " + text);
		}
	}

	/**
	 * Null until a game is made, as endAndRefusals checks after refused attempts.
	 */
	Engine game() {
		return ((Commands) console.host.commands.get("rp").getExecutor()).game;
	}

	String role(String name) {
		return game().getRole(p(name));
	}

	/** Ali starts a game with Veli and Ayse: police spawn above 5 70 5, jail above 9 63 9. */
	void start() throws Exception {
		run("join Ali", "join Veli", "join Ayse", "Ali /rp yeni", "Ali click 5 70 5", "Ali click 9 63 9");
	}

	@Test
	void helpAfterEnable() throws Exception {
		run("join Ali", "Ali /rp");
		saw("Ali", "Komutlar: ", "/rp rol <oyuncu> [rol] - Verilen oyuncunun rolünü belirler.");
	}

	@Test
	void newGameSetsSpawnsAndRoles() throws Exception {
		run("join Ali", "join Veli", "join Ayse", "Ali /rp yeni");
		assertEquals(Material.WOOD_SWORD, p("Ali").getItemInHand().getType());
		run("Ali click 5 70 5");
		assertNull(game().inmateSpawn);
		run("Ali click 9 63 9");
		assertEquals("5.0 71.0 5.0", game().copSpawn.toString());
		assertEquals("9.0 64.0 9.0", game().inmateSpawn.toString());
		// With three players the starter alone stays citizen, and the other two become cops in
		// join order.
		assertEquals(Arrays.asList(p("Ali")), game().citizens);
		assertEquals(Arrays.asList(p("Veli"), p("Ayse")), game().cops);
		assertEquals("5.0 71.0 5.0", p("Ayse").location.toString());
		saw("Ayse", "Sen bir polissin.", "Polis ve soyguncular oyunu başladı.");
		saw("Ali", "Sen bir vatandaşsın.", "Polis ve soyguncular oyunu başladı.");
		assertTrue(out("Ali status").contains("team 00001citizen"));
	}

	@Test
	void listsAndTheirEmptyAnswers() throws Exception {
		start();
		run("Ali /rp soyguncular", "Ali /rp mahkumlar", "Ali /rp rol Veli mahkum", "Ali /rp rol Ali soyguncu",
				"Ali /rp yasalar", "Ali /rp polisler", "Ali /rp soyguncular", "Ali /rp mahkumlar", "Ali /rp vatandaşlar");
		saw("Ali", "Şu anda hiçbir soyguncusu yok.", "Şu anda hiçbir mahkum yok.", "Uyuşturucu Satışı",
				"Polis kuvveti: \n§e  §9Polis§7| §9Ayse", "Aranan suçlular: \n§e  §cSoyguncu§7| §cAli",
				"Tutuklular: \n§e  §eMahkum§7| §eVeli", "Şu anda, tüm vatandaşlar soyguncular veya mahkumlar.");
	}

	@Test
	void roleByName() throws Exception {
		start();
		run("Ali /rp rol Veli soyguncu", "Ali /rp rol Bob polis", "Ali /rp rol Veli kral");
		assertEquals("robber", role("Veli"));
		saw("Ayse", "§cSoyguncu§7| §cVeli şimdi aranan bir suçlu!");
		saw("Ali", "Böyle bir oyuncu yok.", "Böyle bir rol yok.");
	}

	@Test
	void endAndRefusals() throws Exception {
		run("join Ali", "Ali /rp yasalar");
		saw("Ali", "Bu komutları kullanabilmeniz için bir oyun başlatılmalıdır!");
		// With no player name the line runs as the console sender, which the plug-in refuses, so
		// no game is made.
		assertTrue(out("/rp yeni").contains("Komutları uygulamak için oyuncu olmanız gerekir."));
		assertNull(game());
		run("quit Ali");
		start();
		run("Ali /rp bitir", "Ali /rp polisler");
		assertFalse(game().running);
		saw("Veli", "Oyun bitti.");
		saw("Ali", "Bu komutları kullanabilmeniz için bir oyun başlatılmalıdır!");
	}

	@Test
	void arson() throws Exception {
		start();
		run("Ali /rp rol Veli mahkum", "Ali ignite 1 64 1", "Veli ignite 1 64 1", "Ali ignite 1 64 1");
		saw("Ayse", "§aVatandaş§7| §aAli ateş yaktı!");
		assertEquals("robber", role("Ali"));
		assertEquals("inmate", role("Veli"));
	}

	@Test
	void assaultOnTheFourthHit() throws Exception {
		start();
		run("Ayse hit Veli", "Ayse hit Veli", "Ayse hit Veli", "Ayse hit Veli", "Ali hit Veli", "Ali hit Veli", "Ali hit Veli");
		assertEquals("cop", role("Ayse"));
		assertEquals("citizen", role("Ali"));
		// Only Ali's fourth hit on Veli, a cop, counts; his first three hits and Ayse's four, made
		// as a cop, change no role.
		run("Ali hit Veli");
		assertEquals("robber", role("Ali"));
		saw("Veli", "Ali saldırıyor polis §9Polis§7| §9Veli!");
	}

	@Test
	void makingDrugs() throws Exception {
		start();
		// Bounded at 200 crafts so that the test fails rather than hangs if crafting never changes
		// the role.
		for(int i = 0; i < 200 && role("Ali").equals("citizen"); i++) {
			run("Ali craft SUGAR");
		}
		assertEquals("robber", role("Ali"));
		saw("Veli", "uyuşturucu üretti!");
	}

	@Test
	void usingDrugs() throws Exception {
		start();
		OnlinePlayer ali = p("Ali");
		run("Ali hold SUGAR 64");
		for(int i = 0; i < 20; i++) {
			ali.setHealth(19);
			ali.setFoodLevel(10);
			run("Ali use");
			assertTrue(ali.getHealth() < 20);
			assertEquals(11, ali.getFoodLevel());
		}
		assertTrue(ali.inventory.slots[0].getAmount() < 64);
		saw("Ali", "effect HURT");
		for(int i = 0; i < 100000 && role("Ali").equals("citizen"); i++) {
			// Slot 0 is refilled with two sugar before each use, so some is in hand however much
			// earlier uses took.
			run("Ali hold SUGAR 2", "Ali use");
		}
		saw("Veli", "uyuşturucu kullanıyor!");
	}

	@Test
	void dealingDrugsWhileSneaking() throws Exception {
		start();
		run("Ali hold SUGAR 3", "Ali rightclick Veli");
		assertFalse(p("Veli").getInventory().contains(Material.SUGAR));
		// Sneak toggles the flag, so the second right-click is made sneaking and passes one sugar:
		// Ali goes from 3 to 2 and Veli from 0 to 1.
		run("Ali sneak", "Ali rightclick Veli");
		assertEquals(2, p("Ali").inventory.slots[0].getAmount());
		assertEquals(1, p("Veli").inventory.slots[0].getAmount());
		assertEquals("robber", role("Ali"));
		saw("Ayse", "Ali Sadece biraz uyuşturucu sattı!");
	}

	@Test
	void killingAndRespawning() throws Exception {
		start();
		// A cop's kill leaves citizen Ali at the server spawn 0 64 0; robber Ali's kill of cop
		// Veli sends Veli to the cop spawn; cop Veli's kill of robber Ali makes Ali an inmate at
		// the inmate spawn.
		run("Ayse kill Ali");
		assertEquals("citizen", role("Ali"));
		assertEquals("0.0 64.0 0.0", p("Ali").location.toString());
		run("Ali kill Veli");
		assertEquals("robber", role("Ali"));
		assertEquals("5.0 71.0 5.0", p("Veli").location.toString());
		run("Veli kill Ali");
		assertEquals("inmate", role("Ali"));
		assertEquals("9.0 64.0 9.0", p("Ali").location.toString());
		assertEquals(2, p("Ayse").log.stream().filter(line -> line.contains("öldürüldü")).count());
		run("Ali kill Ayse");
		saw("Ayse", "mahkum §eMahkum§7| §eAli kaçtı?");
	}

	@Test
	void joinAndQuitDuringAGame() throws Exception {
		start();
		assertFalse(out("join Bob", "join Can", "join Dan").contains("joined the game"));
		assertEquals(Arrays.asList(p("Veli"), p("Ayse"), p("Can")), game().cops);
		assertEquals("citizen", role("Dan"));
		OnlinePlayer can = p("Can");
		assertFalse(out("quit Can").contains("left the game"));
		assertFalse(game().allPlayers.contains(can) || game().cops.contains(can));
	}
}
