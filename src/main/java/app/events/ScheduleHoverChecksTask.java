/*
 * Each run schedules one HoverCheckTask per online player for 3 ticks later, giving it this task,
 * the player and the location read now, so that task receives a position taken 3 ticks before it
 * runs.
 */
package app.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Takes each online player's location and runs the hover check with it 3 ticks later.
 */
class ScheduleHoverChecksTask implements Runnable {
	final AirCheckScheduler owner;

	ScheduleHoverChecksTask(AirCheckScheduler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(MainPlugin.class),
					new HoverCheckTask(this, player, player.getLocation()), 3L);
		}
	}
}
