/*
 * End-to-end tests of the AntiOP plug-in: each test builds a server in the temporary folder, feeds
 * it console lines and "name: /command" chat lines, then checks the printed replies and the
 * players' op flags. Bukkit's static server points at the server built last, so op() reads the
 * state left by the latest type() call. A second type() in one test starts a server that knows no
 * players, though the folder and its config.yml stay.
 */
package tr.weldator.antiop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the stand-in server with the plug-in loaded from the build's classes, types lines and reads what is printed.
class AnaTest {
	/**
	 * JUnit gives each test a new empty folder. It serves as the server folder, so
	 * plugins/AntiOP/config.yml under it is the file the plug-in reads and writes.
	 */
	@TempDir
	File folder;

	String type(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush plus UTF-8 keeps the § colour marks intact when the bytes are decoded below.
		Server server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		// Reads plugin.yml and classes from the build output, so the main code must be compiled
		// before these tests run.
		server.load(new File("target/classes"));
		// A player line marks that player online; blank lines are skipped.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	boolean op(String name) {
		// An unknown name is created on the spot, so a player never seen reads as not op instead
		// of failing.
		return Bukkit.getOfflinePlayer(name).isOp();
	}

	void consoleProtection(boolean on) throws Exception {
		new File(folder, "plugins/AntiOP").mkdirs();
		// saveDefaultConfig keeps an existing file, and getConfig lets its key override the packed
		// default.
		Files.writeString(folder.toPath().resolve("plugins/AntiOP/config.yml"), "password-protection-for-console: " + on + "\n");
	}

	@Test
	void startWritesConfigAndEachCommandAnswers() throws Exception {
		String out = type("oplist", "op", "deop");
		// Compares the packed config.yml with the copy the plug-in saved.
		assertEquals(Files.readString(new File("src/main/resources/config.yml").toPath()), Files.readString(folder.toPath().resolve("plugins/AntiOP/config.yml")));
		assertTrue(out.contains("§eOps on this server: §c0\n"));
		assertTrue(out.contains("§eUsage: /op <password> [player]\n"));
		assertTrue(out.contains("§eUsage: /deop <password> [player]\n"));
	}

	@Test
	void opYourself() throws Exception {
		String out = type("Alex: /op", "Steve: /op wrong", "Steve: /op changeme", "Steve: /op changeme", "op changeme");
		assertTrue(op("Steve"));
		assertTrue(out.contains("[Alex] §cYou do not have permission to do that.\n"));
		assertTrue(out.contains("[Steve] §cWrong password!\n"));
		assertTrue(out.contains("[Steve] §aPassword confirmed.\n[Steve]  \n[Steve] §aYou made yourself op.\n"));
		assertTrue(out.contains("[Steve] §cThat player is already op.\n"));
		assertTrue(out.contains("\n§cThe console cannot op itself"));
	}

	@Test
	void opAnotherPlayer() throws Exception {
		String out = type("Alex: /op changeme Bob", "Steve: /op changeme", "Steve: /op wrong Alex", "Steve: /op changeme Alex");
		assertTrue(op("Alex"));
		assertFalse(op("Bob"));
		assertTrue(out.contains("[Alex] §cYou do not have permission to do that.\n"));
		assertTrue(out.contains("[Steve] §cWrong password!\n[Steve]  \n[Steve] §eGive the right password to go on.\n"));
		assertTrue(out.contains("[Alex] §aYou were made op by Steve.\n"));
		assertTrue(out.contains("[Steve] §aYou made Alex op.\n"));
		// The output must end with the banner line; a usage line after a success would break this.
		assertTrue(out.endsWith("==========\n")); // no usage after a success
	}

	@Test
	void consoleOpsWithPasswordWhileProtected() throws Exception {
		String out = type("op wrong Alex", "op changeme Bob");
		assertFalse(op("Alex"));
		assertTrue(op("Bob"));
		assertTrue(out.contains("§cWrong password!\n"));
		assertTrue(out.endsWith("==========\n"));
	}

	@Test
	void consoleOpsWithoutPasswordUnprotected() throws Exception {
		consoleProtection(false);
		String out = type("Alex: /oplist", "op - Alex", "op - Bob", "deop", "deop - Alex");
		// Protection is off, so "-" fills the password slot, as the "<anything>" usage shows.
		assertTrue(!op("Alex") && op("Bob"));
		assertTrue(out.contains("[Alex] §aYou were made op by the console.\n"));
		assertTrue(out.contains("\n§aYou made Bob op.\n§eUsage: /deop <anything> <player>\n"));
	}

	@Test
	void deopYourself() throws Exception {
		String out = type("Steve: /op changeme", "Steve: /deop wrong", "deop changeme", "Alex: /deop");
		assertTrue(op("Steve"));
		assertTrue(out.contains("[Steve] §cWrong password!\n"));
		assertTrue(out.contains("\n§cThe console cannot deop itself"));
		assertTrue(out.contains("[Alex] §eUsage: /deop <password> [player]\n"));
		out = type("Steve: /deop changeme");
		assertFalse(op("Steve"));
		assertTrue(out.contains("[Steve] §aYou are no longer op.\n"));
	}

	@Test
	void deopAnotherPlayer() throws Exception {
		// Alex types a line first, so Alex is online and can receive the message when Steve takes
		// op away.
		String out = type("op changeme Steve", "Alex: /oplist", "op changeme Alex", "Bob: /deop changeme Alex", "Steve: /deop changeme Carl", "Steve: /deop changeme Alex");
		assertFalse(op("Alex"));
		assertTrue(out.contains("[Bob] §cYou do not have permission to do that.\n"));
		assertTrue(out.contains("[Steve] §cThat player is not op.\n"));
		assertTrue(out.contains("[Alex] §cYour op was taken away by Steve.\n"));
		assertTrue(out.contains("[Steve] §aYou took op from Alex.\n"));
	}

	@Test
	void oplistShowsOnlineOpsGreenAndOfflineRed() throws Exception {
		// Steve has typed a line and so is online and green; Bob is known only from the console,
		// so he is offline and red.
		String out = type("Steve: /op changeme", "op changeme Bob", "Alex: /oplist", "Steve: /oplist");
		assertTrue(out.contains("[Alex] §cYou do not have permission to do that.\n"));
		assertTrue(out.contains("[Steve] §eOps on this server: §c2\n[Steve] §aSteve, §cBob\n"));
		assertTrue(out.endsWith("==========\n"));
	}

	@Test
	void serverOpAndDeopAreBlockedForPlayersOnly() throws Exception {
		// These lines reach the server's own op handling. Player lines go through the preprocess
		// event first, so a cancelling listener can block them, while the console line skips that
		// event.
		type("Steve: /op changeme", "Steve: /minecraft:op Alex", "minecraft:op Bob", "Steve: /minecraft:deop Bob");
		assertFalse(op("Alex"));
		assertTrue(op("Bob"));
	}
}
