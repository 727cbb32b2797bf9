// Stand-in for a Bukkit server, the host that loads and runs plug-ins; not a game server.
// Started with `java -jar` in a server folder, it loads each plug-in jar in plugins/, then reads lines:
// a plain line is a command typed at the console, `<name>: /<command> <args>` one that player types in chat.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Gamer> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public boolean isOp() {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	/** A server in the given folder, printing what senders are sent to out; it becomes Bukkit's server. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads a plug-in from a jar or a classes folder, as its plugin.yml says, and enables it. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + yml.get("name"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			PluginCommand command = new PluginCommand((String) name);
			plugin.commands.put(command.getName(), command);
			commands.put(command.getName(), command);
		}
		plugin.onEnable();
	}

	/** Takes lines until the input ends. */
	public void run(BufferedReader in) throws Exception {
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				line(line);
			}
		}
	}

	void line(String line) throws Exception {
		CommandSender sender = console;
		int colon = line.indexOf(": /");
		if (colon > 0) {
			Gamer player = player(line.substring(0, colon));
			player.online = true;
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(line.substring(colon + 2));
			pluginManager.callEvent(event);
			if (event.isCancelled()) {
				return;
			}
			sender = player;
			line = event.getMessage();
		}
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command != null) {
			command.execute(sender, words[0], args);
		} else if (words[0].matches("minecraft:(de)?op") && sender.isOp() && args.length == 1) {
			boolean op = words[0].equals("minecraft:op");
			getOfflinePlayer(args[0]).setOp(op);
			sender.sendMessage((op ? "Made " : "Took op from ") + args[0] + (op ? " op" : ""));
		} else {
			sender.sendMessage("Unknown command: " + words[0]);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public String getBukkitVersion() {
		return "stand-in-1.0";
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return player(name);
	}

	/** The ops, in the order the server first heard of them. */
	public Set<OfflinePlayer> getOperators() {
		Set<OfflinePlayer> ops = new LinkedHashSet<>();
		for (Gamer player : players.values()) {
			if (player.op) {
				ops.add(player);
			}
		}
		return ops;
	}

	private Gamer player(String name) {
		return players.computeIfAbsent(name, Gamer::new);
	}

	private class Gamer implements Player {
		private final String name;
		private boolean op;
		private boolean online;

		Gamer(String name) {
			this.name = name;
		}

		public boolean isOp() {
			return op;
		}

		public void setOp(boolean value) {
			op = value;
		}

		public boolean isOnline() {
			return online;
		}

		public Player getPlayer() {
			return online ? this : null;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}
	}
}
