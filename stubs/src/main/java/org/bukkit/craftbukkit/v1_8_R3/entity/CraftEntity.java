// Stand-in for CraftBukkit v1_8_R3: only the members TAC calls, doing the server's work plainly.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public class CraftEntity implements Entity {
    public Location location;
    public float fallDistance;
    public boolean dead;
    public boolean onGround = true;
    public boolean insideVehicle;

    public CraftEntity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        // Always succeeds in this stub; CraftBukkit returns false for a dead entity or one
        // carrying a passenger.
        this.location = location.clone();
        return true;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public boolean isDead() {
        return dead;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public boolean isInsideVehicle() {
        return insideVehicle;
    }
}
