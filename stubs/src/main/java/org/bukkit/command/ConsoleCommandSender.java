// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.command;

import host.Runner;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) {
        Runner.print("[console] " + message);
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
