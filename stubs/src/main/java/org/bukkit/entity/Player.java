// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.entity;

import org.bukkit.Achievement;
import org.bukkit.projectiles.ProjectileSource;

public interface Player extends HumanEntity, ProjectileSource {
    boolean isFlying();

    boolean getAllowFlight();

    void kickPlayer(String reason);

    int getFoodLevel();

    void awardAchievement(Achievement achievement);

    void removeAchievement(Achievement achievement);

    Player getPlayer();
}
