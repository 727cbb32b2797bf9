/*
 * Handles /op, where the first argument must match the op-password config entry. No arguments
 * shows the usage text to the console and to players who are already op, one argument lets a
 * player op themselves, and two arguments (password, then player name) op another player. A
 * console sender skips the password when password-protection-for-console is false. A player needs
 * both op status and the password to op others. All messages come from config with & converted to
 * § colour codes.
 */
package tr.weldator.antiop.cmds;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tr.weldator.antiop.Ana;

public class OPCmd implements CommandExecutor {
private Ana plugin;
	public OPCmd(Ana plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		if(komut.getName().equalsIgnoreCase("op")) {
			if(args.length == 0) {
				if(gonderen instanceof Player) {
					// Non-op players get no-perm instead of the usage text.
					if(!gonderen.isOp()) {
gonderen.sendMessage(plugin.config.getString("no-perm").replaceAll("&", "§"));
// A false return also makes Bukkit send the plugin.yml usage text, as on every false return below.
return false;
					}
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen
		.sendMessage(plugin.config.getString("op-cmd-usage").replaceAll("&", "§"));
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen
.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
return true;
				}
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen
.sendMessage(plugin.config.getString("op-cmd-usage").replaceAll("&", "§"));
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen
.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
return true;
			}
			if(args.length == 1) {
				String sifre = plugin.config.getString("op-password");
				String x = args[0];
				// Compared before the sender type, so a wrong password from the console is
				// reported as such rather than as you-cannot-op-console.
				if(!x.equals(sifre)) {
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage(plugin.config.getString("wrong-password").replaceAll("&", "§"));
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
return false;
				}
				if(!(gonderen instanceof Player)) {
gonderen.sendMessage(plugin.config.getString("you-cannot-op-console").replaceAll("&", "§"));
return false;
				}
Player o = (Player) gonderen;
// Reports already-op and returns before touching the op status.
if(o.isOp()) {
	gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
	gonderen.sendMessage(" ");
	gonderen.sendMessage(" ");
gonderen.sendMessage(plugin.config.getString("already-op").replaceAll("&", "§"));
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
return true;
}
// Self-op needs only the password, not existing op status; this is how a player first gains op
// through the plugin.
o.setOp(true);
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage(plugin.config.getString("password-confirmed").replaceAll("&", "§"));
gonderen.sendMessage(" ");
gonderen.sendMessage(plugin.config.getString("you-made-yourself-op").replaceAll("&", "§"));
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
return true;
			}
			else if(args.length == 2) {
				String sifre = plugin.config.getString("op-password");
				String x = args[0];
OfflinePlayer hdf = Bukkit.getOfflinePlayer(args[1]);
// Checked before any password or sender test, so naming a target who is already op gives
// already-op even with a wrong password.
if(hdf.isOp()) {
	gonderen.sendMessage(plugin.config.getString("already-op").replaceAll("&", "§"));
	return false;
}
if(!(gonderen instanceof Player)) {
// Unprotected console: the password argument x is ignored, so "/op anything Steve" ops Steve.
if(!(plugin.config.getBoolean("password-protection-for-console") == true)) {
								hdf.setOp(true);
								// An online target triggers a confirmation to the console and a
								// made-op-by-console notice to the player. An offline target gets
								// only the confirmation in the else branch.
								if(hdf.isOnline())
								        gonderen.sendMessage(plugin.config.getString("you-made-this-player-op").replaceAll("&", "§").replace("%player%", hdf.getName()));
								if(hdf.isOnline()) {
                                            hdf.getPlayer().sendMessage(plugin.config.getString("made-op-by-console").replaceAll("&", "§"));
                                            return true;
								}
								else {
									gonderen.sendMessage(plugin.config.getString("you-made-this-player-op").replaceAll("&", "§").replace("%player%", hdf.getName()));
									return true;
								}
}
else if(x.equals(sifre)) {
	hdf.setOp(true);
	if(hdf.isOnline())
		hdf.getPlayer().sendMessage(plugin.config.getString("you-are-opped-by-this-player").replaceAll("&", "§").replace("%player%", gonderen.getName()));
	gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
	gonderen.sendMessage( plugin.config.getString("password-confirmed").replaceAll("&", "§"));
	gonderen.sendMessage(" ");
	gonderen.sendMessage(plugin.config.getString("you-made-this-player-op").replaceAll("&", "§").replace("%player%", hdf.getName()));
	gonderen.sendMessage(" ");
	gonderen.sendMessage(" ");
	gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
								return true;
	}
else {
	gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
gonderen.sendMessage(" ");
gonderen.sendMessage(" ");
	gonderen.sendMessage(plugin.config.getString("wrong-password").replaceAll("&", "§"));
	gonderen.sendMessage(" ");
	gonderen.sendMessage(plugin.config.getString("confirm-password").replaceAll("&", "§"));
	gonderen.sendMessage(" ");
	gonderen.sendMessage(" ");
	gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
	return false;
}
}
								// Only player senders reach this point, because every console
								// branch above returns. The sender must already be op.
								if(!gonderen.isOp()) {
gonderen.sendMessage(plugin.config.getString("no-perm").replaceAll("&", "§"));
return true;
								}
									// Same flow as the protected console branch, but the opped
									// player sees the sender's name in place of %player%.
									if(x.equals(sifre)) {
									hdf.setOp(true);
									if(hdf.isOnline())
										hdf.getPlayer().sendMessage(plugin.config.getString("you-are-opped-by-this-player").replaceAll("&", "§").replace("%player%", gonderen.getName()));
									gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
								gonderen.sendMessage(" ");
								gonderen.sendMessage(" ");
									gonderen.sendMessage( plugin.config.getString("password-confirmed").replaceAll("&", "§"));
									gonderen.sendMessage(" ");
									gonderen.sendMessage(plugin.config.getString("you-made-this-player-op").replaceAll("&", "§").replace("%player%", hdf.getName()));
									gonderen.sendMessage(" ");
									gonderen.sendMessage(" ");
									gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
									return true;
									}
									else {
										// This branch has no return of its own, so it falls
										// through to the false return below, and Bukkit adds the
										// usage text.
										gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
									gonderen.sendMessage(" ");
									gonderen.sendMessage(" ");
										gonderen.sendMessage(plugin.config.getString("wrong-password").replaceAll("&", "§"));
										gonderen.sendMessage(" ");
										gonderen.sendMessage(plugin.config.getString("confirm-password").replaceAll("&", "§"));
										gonderen.sendMessage(" ");
										gonderen.sendMessage(" ");
										gonderen.sendMessage("§f§l========== §e§l[ §a§lAntiOP §e§l] §f§l==========");
									}
			}
		}
		// Also reached for three or more arguments.
		return false;
	}
}
