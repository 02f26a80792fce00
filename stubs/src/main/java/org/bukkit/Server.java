// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The server as a plug-in sees it: each call answers what Bukkit's static methods answer. */
public class Server {
    public static final Server INSTANCE = new Server();

    public Collection<? extends Player> getOnlinePlayers() {
        return Bukkit.getOnlinePlayers();
    }

    public BukkitScheduler getScheduler() {
        return Bukkit.getScheduler();
    }

    public PluginManager getPluginManager() {
        return Bukkit.getPluginManager();
    }

    public ConsoleCommandSender getConsoleSender() {
        return Bukkit.getConsoleSender();
    }

    public String getVersion() {
        return Bukkit.getVersion();
    }

    public String getBukkitVersion() {
        return Bukkit.getBukkitVersion();
    }
}
