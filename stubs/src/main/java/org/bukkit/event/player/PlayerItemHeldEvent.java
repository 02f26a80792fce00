// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerCancellableEvent {
    public PlayerItemHeldEvent(Player player) {
        super(player);
    }
}
