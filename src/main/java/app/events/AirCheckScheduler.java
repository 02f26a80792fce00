/*
 * Scans cubes of block types around a location and starts the two repeating sync tasks that drive
 * the air checks. Each task is handed this scheduler, and the players list on it is the state they
 * share; AirExemptionTask reaches that list through a chain of field reads and passes it, with a
 * player, to its removePlayer call. Every constructed scheduler starts its own pair of tasks.
 */
package app.events;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class AirCheckScheduler extends BaseCheck implements Listener {

    /**
     * Not synchronized; both tasks are scheduled as sync tasks, so they touch it on the main
     * server thread.
     */
    ArrayList<Player> players = new ArrayList<>();

    // Collects the block types of the cube with the given radius around the location.
    public static ArrayList<Material> collectBlockTypes(Location location, int radius) throws Exception {
        try {
            ArrayList<Material> types = new ArrayList<>();
            // Spans 2*radius+1 blocks per axis: radius 1 gives 27 types, with z varying fastest. A
            // negative radius gives an empty list.
            int x = location.getBlockX() - radius;
            while (x <= location.getBlockX() + radius) {
                int y = location.getBlockY() - radius;
                while (y <= location.getBlockY() + radius) {
                    int z = location.getBlockZ() - radius;
                    while (z <= location.getBlockZ() + radius) {
                        types.add(location.getWorld().getBlockAt(x, y, z).getType());
                        z++;
                    }
                    y++;
                }
                x++;
            }
            // The order is x, then y, then z, so with radius 1 the block at the location itself is
            // index 13 of 27.
            return types;
        } catch(Exception ignored) {throw ignored;}
    }

    private void scheduleTasks() {
        try {
            // Both tasks start at once and repeat every 5 and 10 ticks, four and two times a
            // second at 20 ticks per second.
            Bukkit.getScheduler().scheduleSyncRepeatingTask(
                    JavaPlugin.getProvidingPlugin(MainPlugin.class),
                    new ScheduleForPlayersTask(this), 0L, 5L);
            // The returned task ids are not kept.
            Bukkit.getScheduler().scheduleSyncRepeatingTask(
                    JavaPlugin.getProvidingPlugin(MainPlugin.class),
                    new ScheduleHoverChecksTask(this), 0L, 10L);
        } catch(Exception ignored) {throw ignored;}
    }

    /**
     * Each construction schedules another pair of repeating tasks.
     */
    public AirCheckScheduler() {
        scheduleTasks();
    }
}
