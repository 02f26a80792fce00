package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it drops the player from the listener's exemptions.
 */
class NoFallExemptionTask implements Runnable {
	final FallGuardListener service;
	final Player player;

	NoFallExemptionTask(FallGuardListener listener, Player p) {
		this.service = listener;
		this.player = p;
	}

	@Override
	public void run() {
		service.players.remove(player);
	}
}
