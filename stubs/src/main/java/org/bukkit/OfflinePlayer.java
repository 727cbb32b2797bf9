// Stand-in for the Bukkit API's OfflinePlayer: a player known by name, online or not.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	boolean isOp();

	void setOp(boolean value);

	boolean isOnline();

	/** The player when online, else null. */
	Player getPlayer();

	String getName();
}
