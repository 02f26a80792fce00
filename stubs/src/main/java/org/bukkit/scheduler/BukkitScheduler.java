// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.scheduler;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Runs tasks on the ticks the host advances; a task with delay d runs d ticks on (0: the next tick). */
public class BukkitScheduler {
    final ArrayList<BukkitTask> tasks = new ArrayList<>();
    long tick;
    int nextId = 1;

    BukkitTask add(Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(nextId++, task, tick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        // The plugin is ignored; Bukkit rejects a null or disabled one.
        return add(task, 0, -1);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(task, delay, -1);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A negative period repeats every tick here; Bukkit runs such a task once.
        return add(task, delay, Math.max(1, period));
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    /** One server tick: runs each task now due, in order of scheduling. */
    public void tick() {
        tick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (task.cancelled || task.due != tick) {
                continue;
            }
            try {
                task.task.run();
            } catch (Throwable e) {
                Bukkit.getConsoleSender().sendMessage("Task #" + task.id + " generated an exception: " + e);
            }
            if (task.period > 0) {
                task.due = tick + task.period;
            } else {
                task.cancelled = true;
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }
}
