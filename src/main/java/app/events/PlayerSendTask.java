package app.events;

import org.bukkit.entity.Player;

/**
 * Meant to run later, when it drops the player from the group.
 */
class PlayerSendTask implements Runnable {
	final PlayerGroup service;
	final Player player;

	PlayerSendTask(PlayerGroup group, Player p) {
		this.service = group;
		this.player = p;
	}

	@Override
	public void run() {
		// Removing a player who is already absent leaves the collection unchanged.
		service.players.remove(player);
	}
}
