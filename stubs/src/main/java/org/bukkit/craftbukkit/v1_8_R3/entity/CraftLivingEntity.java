// Stand-in for CraftBukkit v1_8_R3: only the members TAC calls, doing the server's work plainly.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A living entity; on its own, the mob a player can hit. */
public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public double health = 20;
    /** Each effect with the tick at which it wears off. */
    final HashMap<PotionEffectType, Long> effects = new HashMap<>();

    public CraftLivingEntity(Location location) {
        super(location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        Long end = effects.get(type);
        return end != null && end > Bukkit.getScheduler().currentTick();
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), Bukkit.getScheduler().currentTick() + effect.getDuration());
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }
}
