// Stand-in for the Bukkit API's PlayerCommandPreprocessEvent: a command a player typed, before it runs.
package org.bukkit.event.player;

public class PlayerCommandPreprocessEvent {
	private final String message;
	private boolean cancelled;

	public PlayerCommandPreprocessEvent(String message) {
		this.message = message;
	}

	/** The typed line, with its leading slash. */
	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
