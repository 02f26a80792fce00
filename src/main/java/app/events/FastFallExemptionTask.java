package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it ends the fast-fall check's exemption of the player.
 */
class FastFallExemptionTask implements Runnable {
	final FastFallListener service;
	final Player player;

	FastFallExemptionTask(FastFallListener group, Player p) {
		this.service = group;
		this.player = p;
	}

	@Override
	public void run() {
		// Removing a player who is already absent leaves the collection unchanged.
		service.players.remove(player);
	}
}
