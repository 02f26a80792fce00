// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    float getFallDistance();

    void setFallDistance(float distance);

    boolean isDead();

    boolean isOnGround();

    boolean isInsideVehicle();

    Vector getVelocity();

    UUID getUniqueId();

    int getEntityId();
}
