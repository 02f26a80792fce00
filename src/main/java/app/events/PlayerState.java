/*
 * Per-player record that the checks share: flag counts keyed by check name, which flag raises and
 * reports, plus fields for the packet, bow, eating, hit and session checks. All states sit in one
 * map reached through ReflectiveLinker, and getState makes a state on demand. The timed counters
 * use System.currentTimeMillis and one-second windows.
 */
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

    /**
     * Only online players holding this permission get flag alerts; the console gets every one.
     */
    static final String ALERT_PERMISSION = "tac.alerts";

    final Player player;

    /**
     * Flag count per check name; a name with no entry counts as 0.
     */
    final HashMap<String, Integer> levels = new HashMap<>();

    public PlayerState(Player player) {
        this.player = player;
    }

    /** The player's state; one is made and kept for a player that has none yet, as in the second after a respawn. */
    public static PlayerState getState(Player player) {
        // The map comes from a registry field and is read on every call; the cast takes that field
        // to hold Player keys and PlayerState values.
        return ((HashMap<Player, PlayerState>) ReflectiveLinker.getStaticField(550342593)).computeIfAbsent(player, PlayerState::new);
    }

    public Player getPlayer() {
        return player;
    }

    public int getLevel(String check) {
        return levels.getOrDefault(check, 0);
    }

    /**
     * Total over all checks: with counts of 2 and 3 for two checks, this returns 5.
     */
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
    public void flag(CheckType check, MessageType type, String message, Location location) {
        // The count rises before the message is built, so a player's first flag for a check
        // reports level 1.
        int level = getLevel(check.name()) + 1;
        levels.put(check.name(), level);
        String alert = player.getName() + " " + check.name() + " " + type.name() + " " + level + " " + message;
        for (Player staff : Bukkit.getOnlinePlayers()) {
            if (staff.hasPermission(ALERT_PERMISSION)) {
                staff.sendMessage(alert);
            }
        }
        Bukkit.getConsoleSender().sendMessage(alert);
        // With a null location the flag only counts and reports; the player is not moved.
        if (location != null) {
            PlayerMoveCancelEvent event = new PlayerMoveCancelEvent(player, check.name(), location);
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                // Teleports to the location the event reports, not to the argument directly.
                player.teleport(event.getLocation());
            }
        }
    }

    /** Where the player stands; during a move event, the spot the move started from. */
    public Location getLocation() {
        return player.getLocation();
    }

    /** The packet check's count of matching packets in the current second, and when that second began. */
    long packets;
    long packetsSince;

    /**
     * One-second window: a call 1000 ms or more after packetsSince starts a new window at 0 before
     * counting. With packetsSince 5000, a call at 5999 raises packets, while one at 6000 resets
     * and leaves packets at 1. The first call always starts a window, since packetsSince begins at
     * 0.
     */
    public void countPacket() {
        long now = System.currentTimeMillis();
        if (now - packetsSince >= 1000L) {
            packetsSince = now;
            packets = 0;
        }
        packets++;
    }

    public long getPackets() {
        return packets;
    }

    /**
     * Clears the count but keeps packetsSince, so the current window goes on.
     */
    public void resetPackets() {
        packets = 0;
    }

    /**
     * Overwrites the count; the next flag for that check continues from this value.
     */
    public void setLevel(String check, int level) {
        levels.put(check, level);
    }

    /** Fast bow: when the bow draw began (null until one began with arrows at hand), and whether it is held. */
    Long drawStart;
    boolean drawing;

    public void setDrawStart(Long time) {
        drawStart = time;
    }

    public Long getDrawStart() {
        return drawStart;
    }

    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    /** Fast eat: when eating began (null until it did), and the food in hand then. */
    Long eatStart;
    org.bukkit.Material eatMaterial;

    /**
     * Records the start time and the type of the item in hand at this moment; a later change of
     * item does not alter eatMaterial.
     */
    public void startEating() {
        eatStart = System.currentTimeMillis();
        eatMaterial = player.getItemInHand().getType();
    }

    public Long getEatStart() {
        return eatStart;
    }

    public org.bukkit.Material getEatMaterial() {
        return eatMaterial;
    }

    /** Hit limit: the times of the player's hits in the last second. */
    final java.util.ArrayList<Long> hits = new java.util.ArrayList<>();

    /**
     * Sliding window: times 1000 ms or older are dropped before the new hit is added, so getHits
     * counts hits within the last second, this one included. Hits at 100, 900 and 1050 ms leave
     * three; a fourth at 1150 drops the one at 100 and still leaves three.
     */
    public void addHit() {
        long now = System.currentTimeMillis();
        hits.removeIf(time -> now - time >= 1000L);
        hits.add(now);
    }

    public int getHits() {
        return hits.size();
    }

    /** Set when the player hits something, and cleared 5 ticks later. */
    boolean hit;

    public void setHit(boolean hit) {
        this.hit = hit;
    }

    /** Whether this is the player's live state: set when SessionListener keeps it, cleared when it drops it. */
    boolean active;

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }
}
