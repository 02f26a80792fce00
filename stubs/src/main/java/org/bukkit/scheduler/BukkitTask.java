// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.scheduler;

public class BukkitTask {
    final int id;
    final Runnable task;
    final long period;
    long due;
    boolean cancelled;

    BukkitTask(int id, Runnable task, long due, long period) {
        this.id = id;
        this.task = task;
        this.due = due;
        this.period = period;
    }

    public int getTaskId() {
        return id;
    }

    public void cancel() {
        cancelled = true;
    }
}
