// Stand-in for CraftBukkit v1_8_R3: only the members TAC calls, doing the server's work plainly.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffectType;

/** A living entity; on its own, the mob a player can hit. */
public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public double health = 20;
    public final HashSet<PotionEffectType> effects = new HashSet<>();

    public CraftLivingEntity(Location location) {
        super(location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // No range check here: CraftBukkit throws IllegalArgumentException for health below 0 or
        // above the maximum.
        this.health = health;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }
}
