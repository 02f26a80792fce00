// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static final ArrayList<Player> players = new ArrayList<>();
    public static World world = new World("world");
    public static BukkitScheduler scheduler = new BukkitScheduler();
    public static PluginManager pluginManager = new PluginManager();
    public static ConsoleCommandSender console = new ConsoleCommandSender();

    private Bukkit() {
    }

    /** Starts a fresh server: no players, an empty world, no tasks and no listeners. */
    public static void reset() {
        players.clear();
        world = new World("world");
        scheduler = new BukkitScheduler();
        pluginManager = new PluginManager();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    public static Player getPlayer(String name) {
        // Only an exact, case-sensitive name match is found here; Bukkit also ignores case and
        // falls back to the online player whose name starts with the given text.
        for (Player player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public static String getVersion() {
        return "git-Bukkit-1.8.8 (MC: 1.8.8)";
    }

    public static String getBukkitVersion() {
        return "1.8.8-R0.1-SNAPSHOT";
    }

    public static World getWorld() {
        return world;
    }
}
