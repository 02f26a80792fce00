// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    static final HashMap<Class<?>, JavaPlugin> enabled = new HashMap<>();

    String name = "";
    File dataFolder = new File("plugins");

    /** Called by the host when it enables the plug-in. */
    public void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
        enabled.put(getClass(), this);
    }

    public void onEnable() {
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return Server.INSTANCE;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        // Looks up the exact class passed; Bukkit finds the plug-in through the class's loader
        // instead.
        JavaPlugin plugin = enabled.get(type);
        if (plugin == null) {
            throw new IllegalStateException(type + " is not enabled");
        }
        return type.cast(plugin);
    }

    public static JavaPlugin getProvidingPlugin(Class<?> type) {
        for (JavaPlugin plugin : enabled.values()) {
            if (plugin.getClass().getClassLoader() == type.getClassLoader()) {
                return plugin;
            }
        }
        throw new IllegalArgumentException(type + " is not provided by a plug-in");
    }
}
