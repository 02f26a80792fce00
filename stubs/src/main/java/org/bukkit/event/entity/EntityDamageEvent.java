// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityCancellableEvent {
    public EntityDamageEvent(Entity entity) {
        super(entity);
    }
}
