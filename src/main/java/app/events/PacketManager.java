/*
 * Listener that keeps one PacketInjector per online player: a join builds, records and injects
 * one, and a quit removes the recorded one and uninjects it.
 */
package app.events;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Hooks a PacketInjector into each joining player's connection and takes it out on quit.
 */
public class PacketManager implements Listener {
	final HashMap<Player, PacketInjector> injectors = new HashMap<>();

	@EventHandler
	public void onJoin(PlayerJoinEvent event) throws Exception {
		PacketInjector injector = new PacketInjector(this, event.getPlayer());
		// Recorded before inject runs, so the map already holds the injector even if inject
		// throws.
		injectors.put(event.getPlayer(), injector);
		injector.inject();
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) throws Exception {
		injectors.remove(event.getPlayer()).uninject();
	}
}
