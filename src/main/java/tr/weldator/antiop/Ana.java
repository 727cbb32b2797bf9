/*
 * Starts the plugin: onEnable loads config.yml, registers the Op listener that cancels chat
 * commands containing minecraft:op or minecraft:deop, and binds the oplist, op and deop commands
 * to their executors before logging a banner. The listener and every executor get this instance
 * and read settings and messages through its public config field when a command runs. For that
 * reason loadConfig has to run before any command can be handled.
 */
package tr.weldator.antiop;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import tr.weldator.antiop.cmds.DeOPCmd;
import tr.weldator.antiop.cmds.OPCmd;
import tr.weldator.antiop.cmds.OPListCmd;

public class Ana extends JavaPlugin{

	public static final Logger logcuamca = Logger.getLogger("Minecraft");
	public String yzr = ">>SAMPLEDEV<<";
	public File configFile;
	/**
	 * Resolved when the plugin object is constructed, through the static Bukkit server.
	 */
	public PluginManager pm = Bukkit.getServer().getPluginManager();
	public FileConfiguration config;
	
	public void loadConfig() {
	         config = getConfig();
	         configFile = new File(getDataFolder(), "config.yml");
	         // Copies the bundled config.yml into the data folder only when no file exists there
	         // yet, so an edited file is kept.
	         saveDefaultConfig();
	 }
	public void log(String x) {
		logcuamca.log(Level.INFO, x);
	}
	public void evnts() {
		pm.registerEvents(new Op(this), this);
	}
	/**
	 * Each name must be declared in plugin.yml, otherwise getCommand returns null and the
	 * setExecutor call fails.
	 */
	public void cmds() {
		getCommand("oplist").setExecutor(new OPListCmd(this));
		getCommand("op").setExecutor(new OPCmd(this));
		getCommand("deop").setExecutor(new DeOPCmd(this));
	}
	@Override
	public void onEnable() {
		// The banner below is logged only after config, listener and commands are all set up
		// without an exception.
		loadConfig();
		evnts();
		cmds();
log("=============== [ AntiOP v2.0 ] ===============");
log("Version: v2.0");
log("Author: SampleDev");
log("S/B/P V: " + Bukkit.getServer().getBukkitVersion());
log(" ");
log(" ");
log("AntiOP is being activated...");
log(" ");
log(" ");
log("Config is being loaded...");
log(" ");
log(" ");
log("OP is being secured...");
log(" ");
log(" ");
log("AntiOP is activated!");
log(" ");
log(" ");
log("=============== [ AntiOP v2.0 ] ===============");
	}
}
