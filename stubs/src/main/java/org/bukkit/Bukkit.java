// Stand-in for the Bukkit API's Bukkit: the static way in to the running stand-in server.
package org.bukkit;

import java.util.Set;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static Set<OfflinePlayer> getOperators() {
		return server.getOperators();
	}
}
