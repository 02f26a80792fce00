package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it drops the player from the tracker.
 */
class PlayerCheckTask implements Runnable {
	final AntiFlyListener service;
	final Player player;

	PlayerCheckTask(AntiFlyListener tracker, Player p2) {
		this.service = tracker;
		player = p2;
	}

	@Override
	public void run() {
		// Removing a player who is already absent leaves the collection unchanged.
		service.players.remove(player);
	}
}
