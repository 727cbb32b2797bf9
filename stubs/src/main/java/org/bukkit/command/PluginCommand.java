// Stand-in for the Bukkit API's PluginCommand: a command from a plug-in's plugin.yml, run by the executor the plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done) {
			// As a server does for a command that returns false: it shows the usage, by default /<command>.
			sender.sendMessage("/" + label);
		}
		return done;
	}
}
