// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.entity;

public interface Arrow extends Projectile {
}
