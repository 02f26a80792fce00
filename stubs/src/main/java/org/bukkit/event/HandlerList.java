// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.event;

/** Kept for the events' getHandlers; the stand-in's PluginManager delivers by parameter type. */
public class HandlerList {
}
