package tr.weldator.antiop;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Op implements Listener {
private Ana plugin;
	public Op(Ana plugin) {
		this.plugin = plugin;
	}
	// Blocks the vanilla op/deop commands so only the password-protected ones can be used
	@EventHandler
	public void onOp(PlayerCommandPreprocessEvent e) {
		String msg = e.getMessage();
		if(msg.toLowerCase().contains("minecraft:op")||msg.toLowerCase().contains("minecraft:deop")) {
			e.setCancelled(true);
		}
	}
}
