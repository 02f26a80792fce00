/*
 * Removes the stored player from the guard's exemptPlayers when run, ending its exemption; guard
 * and player are fixed at construction.
 */
package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it drops the player from the guard's exemptions.
 */
class GlideExemptionTask implements Runnable {
	final FlightGuard guard;
	final Player player;

	GlideExemptionTask(FlightGuard guard, Player p) {
		this.guard = guard;
		this.player = p;
	}

	@Override
	public void run() {
		guard.exemptPlayers.remove(player);
	}
}
