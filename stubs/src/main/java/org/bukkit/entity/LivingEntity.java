// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
    double getHealth();

    void setHealth(double health);

    boolean hasPotionEffect(PotionEffectType type);

    Location getEyeLocation();
}
