/*
 * Defines a cancellable Bukkit event that carries a player, a name exposed as the destination, and
 * a location that listeners may replace. All instances share one static HandlerList, returned by
 * both the static getHandlerList and getHandlers, which is what Bukkit expects of an event type.
 * The constructor also updates a shared counter and flag through ReflectiveLinker, with the same
 * rule StringDecoder.decrypt uses.
 */
package app.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerMoveCancelEvent extends Event implements Cancellable {

    public static HandlerList handlerList = new HandlerList();

    Player player;
    String name;
    Location location;

    /**
     * Starts false, so a new event proceeds unless a listener calls setCancelled(true).
     */
    public boolean cancelled = false;

    static int state;

    static int calls;

    public PlayerMoveCancelEvent(Player player, String name, Location location) {
        // Both linker values are read before any field is set, so the branches below use the
        // values from before this construction.
        int flag = (Integer) ReflectiveLinker.getStaticField(-2064348153);
        int callCount = (Integer) ReflectiveLinker.getStaticField(-1659925496);
        this.player = player;
        this.name = name;
        this.location = location;
        // shared counter and flag kept in linker-managed static fields
        if (flag == 0) {
            if (callCount != 0) {
                ReflectiveLinker.setStaticField(-952399354, (Integer) ReflectiveLinker.getStaticField(-952399354) + 1);
            }
        } else {
            ReflectiveLinker.setStaticField(-952399354, callCount + 1);
        }
        if (flag != 0) {
            ReflectiveLinker.setStaticField(1958578707, !(Boolean) ReflectiveLinker.getStaticField(1958578707));
        }
    }

    public String getDestination() {
        return name;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public HandlerList getHandlers() {
        return handlerList;
    }

    public Player getPlayer() {
        return player;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Replaces the carried location in place, so listeners running later and the code that fired
     * the event see the new value.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

}
