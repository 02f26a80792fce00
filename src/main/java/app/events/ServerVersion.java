/*
 * Parses the text before the first hyphen of the Bukkit version, joining its first two
 * dot-separated parts into a double.
 */
package app.events;

import org.bukkit.Bukkit;

/**
 * The server's Minecraft version as major.minor, e.g. 1.8 on a 1.8.8 server.
 */
public class ServerVersion {

    public static double get() {
        String[] parts = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
        return Double.parseDouble(parts[0] + "." + parts[1]);
    }
}
