// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit;

public enum Achievement {
    OPEN_INVENTORY, MINE_WOOD, BUILD_WORKBENCH
}
