/*
 * Lists server operators for senders who are op themselves. It shows a header, the
 * ops-in-this-server text followed by the operator count in red, and one comma-separated line of
 * names, each coloured by whether that operator is online.
 */
package tr.weldator.antiop.cmds;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import tr.weldator.antiop.Ana;

public class OPListCmd implements CommandExecutor {
	private Ana plugin;
	public OPListCmd(Ana plugin) {
		this.plugin  = plugin;
	}
	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		if(komut.getName().equalsIgnoreCase("oplist")) {
			// Non-op senders, players or otherwise, get only the no-perm message.
			if(!gonderen.isOp()) {
				gonderen.sendMessage(plugin.config.getString("no-perm").replaceAll("&", "§"));
				return true;
			}
			// Online operators are listed in green, offline ones in red
			ArrayList opped = new ArrayList();
			for(OfflinePlayer p : Bukkit.getOperators()) {
				if(p.isOnline())
				opped.add(ChatColor.translateAlternateColorCodes('&', "&a"+p.getName()));
				else
				opped.add(ChatColor.translateAlternateColorCodes('&', "&c"+p.getName()));
			}
			gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
			gonderen.sendMessage(" ");
			gonderen.sendMessage(" ");
			// The count follows the configured label after a space, in red.
			gonderen.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.config.getString("ops-in-this-server") + " " + ChatColor.RED +Bukkit.getOperators().size() ));
			// ArrayList.toString gives "[§aAlex, §cSteve]"; removing the brackets leaves "§aAlex,
			// §cSteve". Brackets inside a name are removed as well.
			gonderen.sendMessage(ChatColor.translateAlternateColorCodes('&', opped.toString().replace("[", "").replace("]", "")));
			gonderen.sendMessage(" ");
			gonderen.sendMessage(" ");
			gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
			return true;
		}
		// Reached only for a command name other than oplist.
		return false;
	}

}
