// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** The stand-in's common base of the inventory events: the player whose view opens or closes. */
public abstract class InventoryEvent extends Event {
    /**
     * Shared by both inventory events, unlike Bukkit's per-class lists.
     */
    static final HandlerList handlers = new HandlerList();

    final HumanEntity player;

    public InventoryEvent(HumanEntity player) {
        this.player = player;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
