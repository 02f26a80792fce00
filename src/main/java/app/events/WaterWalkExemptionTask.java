package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it ends the water-walk check's exemption of the player.
 */
class WaterWalkExemptionTask implements Runnable {
	final WaterWalkListener service;
	final Player player;

	WaterWalkExemptionTask(WaterWalkListener tracker, Player p2) {
		this.service = tracker;
		player = p2;
	}

	@Override
	public void run() {
		// Removing a player who is already absent leaves the collection unchanged.
		service.players.remove(player);
	}
}
