package app.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Runs the hover check for each online player.
 */
class CleanupTask implements Runnable {
	final RespawnHub hub;

	CleanupTask(RespawnHub hub) {
		this.hub = hub;
	}

	@Override
	public void run() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			new PlayerLocationTask(this, player, player.getLocation()).run();
		}
	}
}
