/*
 * Runnable that kicks the player of the PlayerState it was built with, reached through getPlayer,
 * each time it runs.
 */
package app.events;

/**
 * Scheduled by the packet check on the server thread, where it kicks the flagged player.
 */
class KickPlayerTask implements Runnable {
	final PlayerState holder;

	KickPlayerTask(PacketInjector injector, PlayerState holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.getPlayer().kickPlayer("");
	}
}
