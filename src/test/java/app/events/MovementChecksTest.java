/*
 * Tests the glide, water walk, no-fall and no-slowdown checks and the exemptions they share. start
 * plays actions on a fresh server, and seen keeps only Steve's console alerts, teleports and
 * health changes, so each case compares an exact list. with splices fixed move sequences such as
 * SLOW_FALL among other actions. Steve joins at y 65, as FromWatcher's first recorded from shows.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

import host.Runner;

/** The four move checks: glide, water walk, no-fall and no-slowdown, with the exemptions they rest on. */
class MovementChecksTest {

    /**
     * Three air moves of 0.125 each keep an even pace. The honest fall in the glide case instead
     * grows its steps: 0.0784, 0.1552, 0.2305, then 0.3045.
     */
    static final String[] SLOW_FALL = {"move Steve 0.5 64.875 0.5 air", "move Steve 0.5 64.75 0.5 air", "move Steve 0.5 64.625 0.5 air"};

    static Runner start(String... actions) {
        Runner runner = new Runner(Paths.get("target/classes"));
        for (String action : actions) {
            runner.run(action);
        }
        return runner;
    }

    /** Steve's alerts, teleports and health changes. */
    static List<String> seen(Runner runner) {
        List<String> kept = new ArrayList<>();
        for (String line : runner.output()) {
            if (line.startsWith("[console] Steve ") || line.startsWith("[teleport Steve]") || line.startsWith("[health Steve]")) {
                kept.add(line);
            }
        }
        return kept;
    }

    static List<String> run(String... actions) {
        return seen(start(actions));
    }

    /** The actions in order, each part one action or a list of them. */
    static String[] with(Object... parts) {
        List<String> all = new ArrayList<>();
        for (Object part : parts) {
            all.addAll(part instanceof String[] ? List.of((String[]) part) : List.of((String) part));
        }
        return all.toArray(new String[0]);
    }

    @Test
    void glideFlagsASlowFallInOpenAirButNotANormalOneOrOneNearSlime() {
        // The slow fall alerts once and the honest fall does not. A slime block three blocks away
        // spares the slow fall.
        assertEquals(List.of("[console] Steve GLIDE ALERT 1 ", "[teleport Steve] 0.500 63.750 0.500"), run(with("join Steve op", SLOW_FALL)));
        assertEquals(List.of(), run("join Steve op", "move Steve 0.5 64.9216 0.5 air", "move Steve 0.5 64.7664 0.5 air",
                "move Steve 0.5 64.5359 0.5 air", "move Steve 0.5 64.2314 0.5 air"));
        assertEquals(List.of(), run(with("block 3 64 0 SLIME_BLOCK", "join Steve op", SLOW_FALL)));
    }

    @Test
    void waterWalkFlagsAFastMoveOverStillWaterOnly() {
        String water = "fill -10 60 -10 10 64 10 STATIONARY_WATER";
        // Water fills y 60 to 64, so Steve at 65 is on its surface. A half-block step is flagged,
        // steps of 0.1 are not, and a stone block beside the path spares the fast step.
        assertEquals(List.of("[console] Steve SPEED ALERT 1 ", "[teleport Steve] 0.500 64.000 0.500"),
                run(water, "join Steve op", "move Steve 1.0 65 0.5"));
        assertEquals(List.of(), run(water, "join Steve op", "move Steve 0.6 65 0.5", "move Steve 0.7 65 0.5"));
        assertEquals(List.of(), run(water, "block 2 65 0 STONE", "join Steve op", "move Steve 1.0 65 0.5"));
    }

    @Test
    void noFallFlagsADropWithoutFallDistanceAndTakesHealth() {
        // With no floor and no air marker, the drop from 65 to 64 builds no fall distance, so it
        // is flagged and Steve's health is set to 19.0. Passing through the air first builds fall
        // distance, so landing at 63.5 is not flagged.
        assertEquals(List.of("[console] Steve NOFALL ALERT 1 ", "[health Steve] 19.0"), run("join Steve op", "move Steve 0.5 64 0.5"));
        assertEquals(List.of(), run("join Steve op", "move Steve 0.5 64.5 0.5 air", "move Steve 0.5 63.5 0.5"));
    }

    @Test
    void noSlowdownFlagsFastBlockingOnLevelGroundOnly() {
        String floor = "fill -10 64 -10 10 64 10 STONE";
        // Only a half-block step while blocking is flagged. The same step without blocking, or a
        // step of 0.1 while blocking, passes.
        assertEquals(List.of("[console] Steve SPEED ALERT 1 ", "[teleport Steve] 0.500 65.000 0.500"),
                run(floor, "join Steve op", "hand Steve DIAMOND_SWORD", "blocking Steve true", "move Steve 1.0 65 0.5"));
        assertEquals(List.of(), run(floor, "join Steve op", "hand Steve DIAMOND_SWORD", "move Steve 1.0 65 0.5"));
        assertEquals(List.of(), run(floor, "join Steve op", "hand Steve DIAMOND_SWORD", "blocking Steve true", "move Steve 0.6 65 0.5"));
    }

    @Test
    void slimeExemptionsEndWhenTheirTasksRun() {
        // the stone three blocks away keeps the hover check quiet while ticks pass
        assertEquals(List.of("[console] Steve GLIDE ALERT 1 ", "[teleport Steve] 0.500 63.375 0.500"),
                run(with("block 3 64 0 SLIME_BLOCK", "join Steve op", SLOW_FALL, "block 3 64 0 STONE", "tick 59",
                        "move Steve 0.5 64.5 0.5 air", "tick 1", "move Steve 0.5 64.375 0.5 air", "move Steve 0.5 64.25 0.5 air")));
        // Glide, just before, stays quiet after tick 59 but alerts after tick 60. Likewise, the
        // water walk exemption earned beside the slime covers the five-block move and lasts
        // through tick 99, and the step after tick 100 alerts.
        assertEquals(List.of("[console] Steve SPEED ALERT 1 ", "[teleport Steve] 6.000 64.000 0.500"),
                run("fill -10 60 -10 10 64 10 STATIONARY_WATER", "block 0 63 0 SLIME_BLOCK", "join Steve op", "move Steve 0.5 65 0.5",
                        "move Steve 5.5 65 0.5", "tick 99", "move Steve 6.0 65 0.5", "tick 1", "move Steve 6.5 65 0.5"));
        // The no-fall drops carry no air marker. The one-row drop after tick 59 passes and the
        // next, after tick 60, alerts.
        assertEquals(List.of("[console] Steve NOFALL ALERT 1 ", "[health Steve] 19.0"),
                run("block 0 63 0 SLIME_BLOCK", "block 8 64 0 STONE", "join Steve op", "move Steve 0.5 65 0.5",
                        "move Steve 5.5 64 0.5", "tick 59", "move Steve 5.5 63 0.5", "tick 1", "move Steve 5.5 62 0.5"));
    }

    @Test
    void gameModesFlightAndTheSharedListsSpareThePlayer() {
        // Creative mode spares the no-fall drop, and allowed flight spares the slow fall.
        assertEquals(List.of(), run("join Steve op", "gamemode Steve CREATIVE", "move Steve 0.5 64 0.5"));
        assertEquals(List.of(), run(with("join Steve op", "allowflight Steve true", "flying Steve true", SLOW_FALL)));
        Runner runner = start("join Steve op");
        Player steve = Bukkit.getPlayer("Steve");
        // ReflectiveLinker hands back static lists by integer key. While Steve is in the first
        // list, he is spared the slow fall and the airless drop to 63.625; while in the second, he
        // is spared the drop to 62.625. The finally takes him out of both, because static lists
        // outlive this server.
        ArrayList<Player> exempt = (ArrayList<Player>) ReflectiveLinker.getStaticField(-760903171);
        ArrayList<Player> packets = (ArrayList<Player>) ReflectiveLinker.getStaticField(830508855);
        try {
            exempt.add(steve);
            for (String move : SLOW_FALL) {
                runner.run(move);
            }
            runner.run("move Steve 0.5 63.625 0.5");
            exempt.remove(steve);
            packets.add(steve);
            runner.run("move Steve 0.5 62.625 0.5");
        } finally {
            exempt.remove(steve);
            packets.remove(steve);
        }
        assertEquals(List.of(), seen(runner));
    }

    /**
     * Records the from height of every move event that reaches it.
     */
    public static class FromWatcher implements Listener {
        final List<Double> seen = new ArrayList<>();

        @EventHandler
        public void onMove(PlayerMoveEvent event) {
            seen.add(event.getFrom().getY());
        }
    }

    @Test
    void aGlideAlertLeavesTheMoveItsFromLocation() {
        Runner runner = start("join Steve op");
        FromWatcher watcher = new FromWatcher();
        Bukkit.getPluginManager().registerEvents(watcher, MainPlugin.getInstance());
        for (String move : SLOW_FALL) {
            runner.run(move);
        }
        assertEquals(List.of("[console] Steve GLIDE ALERT 1 ", "[teleport Steve] 0.500 63.750 0.500"), seen(runner));
        // The froms read 65, 64.875 and 64.75. The third move's from is where the second move
        // ended, and the glide alert raised on that move does not change it.
        assertEquals(List.of(65.0, 64.875, 64.75), watcher.seen);
    }
}
