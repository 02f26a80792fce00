// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** The stand-in's common base of the cancellable player events. */
public abstract class PlayerCancellableEvent extends PlayerEvent implements Cancellable {
    boolean cancelled;

    public PlayerCancellableEvent(Player player) {
        super(player);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
