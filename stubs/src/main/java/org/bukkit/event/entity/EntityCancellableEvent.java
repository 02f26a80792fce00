// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/** The stand-in's common base of the cancellable entity events. */
public abstract class EntityCancellableEvent extends EntityEvent implements Cancellable {
    boolean cancelled;

    public EntityCancellableEvent(Entity entity) {
        super(entity);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
