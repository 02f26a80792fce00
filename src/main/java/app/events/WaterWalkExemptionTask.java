/*
 * WaterWalkListener.onPlayerMove schedules one of these 100 ticks after each exemption, and
 * running it removes one entry for that player from the listener's players list.
 */
package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it ends the water-walk check's exemption of the player.
 */
class WaterWalkExemptionTask implements Runnable {
	final WaterWalkListener listener;
	final Player player;

	WaterWalkExemptionTask(WaterWalkListener listener, Player player) {
		this.listener = listener;
		this.player = player;
	}

	/**
	 * players is an ArrayList, so remove drops only the first matching entry, and a player listed
	 * twice stays listed until a second removal.
	 */
	@Override
	public void run() {
		// Removing a player who is already absent leaves the collection unchanged.
		listener.players.remove(player);
	}
}
