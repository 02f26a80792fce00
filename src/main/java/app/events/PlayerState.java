package app.events;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * What the checks keep of one online player: the count of each check's flags, and the members that
 * single checks read and write.
 */
public class PlayerState {

    static final String ALERT_PERMISSION = "tac.alerts";

    final Player player;

    final HashMap<String, Integer> levels = new HashMap<>();

    public PlayerState(Player player) {
        this.player = player;
    }

    public static PlayerState getState(Player player) {
        return ((HashMap<Player, PlayerState>) ReflectiveLinker.getStaticField(550342593)).get(player);
    }

    public Player getPlayer() {
        return player;
    }

    public int getLevel(String check) {
        return levels.getOrDefault(check, 0);
    }

    public int getLevel() {
        int level = 0;
        for (int count : levels.values()) {
            level += count;
        }
        return level;
    }

    /**
     * Counts the flag, alerts staff and the console, and sends the player to the location the check
     * gives, unless a listener cancels the PlayerMoveCancelEvent.
     */
    public void flag(ChatPosition check, MessageType type, String message, Location location) {
        int level = getLevel(check.name()) + 1;
        levels.put(check.name(), level);
        String alert = player.getName() + " " + check.name() + " " + type.name() + " " + level + " " + message;
        for (Player staff : Bukkit.getOnlinePlayers()) {
            if (staff.hasPermission(ALERT_PERMISSION)) {
                staff.sendMessage(alert);
            }
        }
        Bukkit.getConsoleSender().sendMessage(alert);
        if (location != null) {
            PlayerMoveCancelEvent event = new PlayerMoveCancelEvent(player, check.name(), location);
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                player.teleport(event.getLocation());
            }
        }
    }
}
