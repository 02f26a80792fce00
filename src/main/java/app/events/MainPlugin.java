/*
 * Plugin entry point: when enabled it records itself as the shared instance, then builds each
 * check and listener in a fixed order, registering PacketManager and scheduling ArmorStripper
 * itself.
 */
package app.events;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: it creates each part of TAC when the server enables it.
 */
public class MainPlugin extends JavaPlugin {

    static MainPlugin instance;

    public static MainPlugin getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before anything else is built, so getInstance already returns this plugin while
        // every constructor below runs.
        instance = this;
        new MaterialConfig();
        new FastUseListener();
        new DamageListener();
        new InventoryAttackListener();
        getServer().getPluginManager().registerEvents(new PacketManager(), this);
        // ArmorStripper first runs after 20 ticks and then every 20 ticks, on the server thread.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new ArmorStripper(this), 20L, 20L);
        new SessionListener();
        new FlightGuard();
        new WaterWalkListener();
        new FallGuardListener();
        new BlockingMoveListener();
        new FastFallListener();
        new AirCheckScheduler();
    }
}
