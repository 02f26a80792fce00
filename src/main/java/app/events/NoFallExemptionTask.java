/*
 * Runnable that removes one player from a FallGuardListener's players collection when it runs,
 * ending that player's entry there.
 */
package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it drops the player from the listener's exemptions.
 */
class NoFallExemptionTask implements Runnable {
	final FallGuardListener listener;
	final Player player;

	NoFallExemptionTask(FallGuardListener listener, Player p) {
		this.listener = listener;
		this.player = p;
	}

	@Override
	public void run() {
		listener.players.remove(player);
	}
}
