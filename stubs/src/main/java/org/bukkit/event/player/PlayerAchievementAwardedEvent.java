// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.event.player;

import org.bukkit.Achievement;
import org.bukkit.entity.Player;

public class PlayerAchievementAwardedEvent extends PlayerCancellableEvent {
    final Achievement achievement;

    public PlayerAchievementAwardedEvent(Player player, Achievement achievement) {
        super(player);
        this.achievement = achievement;
    }

    public Achievement getAchievement() {
        return achievement;
    }
}
