/*
 * Handles /deop with a password read from the op-password config entry. No arguments prints a
 * usage line, one argument lets a player remove their own op status once the password matches, and
 * two arguments (password, then player name) let an op deop another player. Console senders skip
 * the password only in the two-argument form and only when password-protection-for-console is
 * false. Every configurable message has & turned into § so its colour codes show.
 */
package tr.weldator.antiop.cmds;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tr.weldator.antiop.Ana;

public class DeOPCmd implements CommandExecutor {
private Ana plugin;
	public DeOPCmd(Ana plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		if(komut.getName().equalsIgnoreCase("deop")) {
			// Players always see the usage text that mentions the password; the console sees it
			// only when console protection is on.
			if(args.length == 0) {
				if(!(gonderen instanceof Player)) {
					if(plugin.config.getBoolean("password-protection-for-console") == true)
	gonderen.sendMessage(plugin.config.getString("deop-cmd-usage-with-password").replaceAll("&", "§"));
					else
	gonderen.sendMessage(plugin.config.getString("deop-cmd-usage").replaceAll("&", "§"));
	                return true;
				}
				gonderen.sendMessage(plugin.config.getString("deop-cmd-usage-with-password").replaceAll("&", "§"));
				return true;
			}
			else if(args.length == 1) {
				String sifre = plugin.config.getString("op-password");
				String x = args[0];
// Exact, case-sensitive match: with op-password "Abc", the argument "abc" is rejected.
if(!x.equals(sifre)) {
gonderen.sendMessage(plugin.config.getString("wrong-password").replaceAll("&", "§"));
return true;
}
// The password is checked first, so the console gets the wrong-password message before learning it
// cannot deop itself.
if(!(gonderen instanceof Player)) {
gonderen.sendMessage(plugin.config.getString("you-cannot-deop-console").replaceAll("&", "§"));
return true;
}
Player o = (Player)gonderen;
											// No op check here, so a non-op player with the right
											// password still gets the deoped-yourself message.
											o.setOp(false);
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage(plugin.config.getString("deoped-yourself").replaceAll("&", "§"));
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
return true;
			}
			else if(args.length == 2) {
				String sifre = plugin.config.getString("op-password");
String x = args[0];
OfflinePlayer hdf = Bukkit.getOfflinePlayer(args[1]);
// The password is enforced for players and for a protected console. Example: with the flag false,
// the console running "/deop anything Steve" passes this check whatever the first argument is.
if(!x.equals(sifre) && (gonderen instanceof Player || plugin.config.getBoolean("password-protection-for-console") == true)) {
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage(plugin.config.getString("wrong-password").replaceAll("&", "§"));
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
return true;
}
// Even with the right password, the sender must already be op to deop someone else.
if(!gonderen.isOp()) {
	gonderen.sendMessage(plugin.config.getString("no-perm").replaceAll("&", "§"));
return true;
}
if(!hdf.isOp()) {
gonderen.sendMessage(plugin.config.getString("player-isnt-op").replaceAll("&", "§"));
// Returning false makes Bukkit also print the usage text from plugin.yml after this message.
return false;
}
hdf.setOp(false);
// Only an online target can be told; %player% becomes the sender's name.
if(hdf.isOnline()) {
hdf.getPlayer().sendMessage(plugin.config.getString("you-are-deoped-by").replaceAll("&", "§").replace("%player%", gonderen.getName()));
}
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage(plugin.config.getString("you-deoped-player").replaceAll("&", "§").replace("%player%", hdf.getName()));
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
return true;
			}
		}
		// Reached for more than two arguments, which gives the plugin.yml usage.
		return false;
	}

}
