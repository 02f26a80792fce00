// Stand-in for CraftBukkit v1_8_R3: only the members TAC calls, doing the server's work plainly.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
    static int nextId = 1;

    final int id = nextId++;
    final UUID uuid = UUID.randomUUID();
    public Location location;
    public float fallDistance;
    public boolean dead;
    public boolean onGround = true;
    public boolean insideVehicle;
    public Vector velocity = new Vector(0, 0, 0);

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
        this.location = location.clone();
        return true;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float distance) {
        fallDistance = distance;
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

    public Vector getVelocity() {
        return velocity.clone();
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public int getEntityId() {
        return id;
    }
}
