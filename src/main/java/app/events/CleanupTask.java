package app.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Takes each online player's location and runs the hover check with it 3 ticks later.
 */
class CleanupTask implements Runnable {
	final RespawnHub hub;

	CleanupTask(RespawnHub hub) {
		this.hub = hub;
	}

	@Override
	public void run() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(MainPlugin.class),
					new PlayerLocationTask(this, player, player.getLocation()), 3L);
		}
	}
}
