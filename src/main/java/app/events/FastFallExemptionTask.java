/*
 * Removes one player from the listener's exemptPlayers list when run; the listener schedules it
 * ten ticks after adding that player.
 */
package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it ends the fast-fall check's exemption of the player.
 */
class FastFallExemptionTask implements Runnable {
	/**
	 * The list inside this listener is changed directly by run().
	 */
	final FastFallListener listener;
	final Player player;

	FastFallExemptionTask(FastFallListener listener, Player player) {
		this.listener = listener;
		this.player = player;
	}

	@Override
	public void run() {
		// Removing a player who is already absent leaves the collection unchanged.
		listener.exemptPlayers.remove(player);
	}
}
