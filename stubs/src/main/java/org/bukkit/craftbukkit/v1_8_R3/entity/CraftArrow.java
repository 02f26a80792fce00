// Stand-in for CraftBukkit v1_8_R3: only the members TAC calls, doing the server's work plainly.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.projectiles.ProjectileSource;

public class CraftArrow extends CraftEntity implements Arrow {
    final ProjectileSource shooter;

    public CraftArrow(Location location, ProjectileSource shooter) {
        super(location);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
