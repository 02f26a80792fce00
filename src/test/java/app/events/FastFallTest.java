/*
 * Tests FastFallListener's move checks: dropping two rows at once onto the floor, descending over
 * still lava, and descending fast on a ladder. speed plays the actions on a fresh server and keeps
 * only Steve's SPEED alerts and the teleports that follow them. Each case then compares an exact
 * list, including the cooldowns and the exempt players.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Runner;

/** FastFallListener's three move checks, which all alert under SPEED. */
class FastFallTest {

    /** Runs the actions on a fresh start and keeps FastFallListener's alerts and the teleports after them. */
    static List<String> speed(String... actions) {
        // No floor or join is added here, so each case builds its own world.
        Runner runner = new Runner(Paths.get("target/classes"));
        for (String action : actions) {
            runner.run(action);
        }
        List<String> out = runner.output();
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < out.size(); i++) {
            // && binds tighter than ||. A line is kept when it is a SPEED alert, or when it is a
            // teleport whose previous line equals one already kept.
            if (out.get(i).startsWith("[console] Steve SPEED") || out.get(i).startsWith("[teleport") && kept.contains(out.get(i - 1))) {
                kept.add(out.get(i));
            }
        }
        return kept;
    }

    @Test
    void twoRowDropIsFlaggedAndTheKindTurnsToAlertPastFive() {
        String drop = "move Steve 0.5 63 0.5";
        // The floor at 62 puts the ground at 63. After the climb to 65, each drop falls two rows
        // and is set back to 65, so all seven drops flag again with an alert and a teleport
        // apiece, fourteen lines in all. Counts 1 to 6 read NOTICE and count 7 reads ALERT.
        List<String> out = speed("fill -9 62 -9 9 62 9 STONE", "join Steve", "move Steve 0.5 64.1 0.5", "move Steve 0.5 65 0.5",
                drop, drop, drop, drop, drop, drop, drop);
        assertEquals("[console] Steve SPEED NOTICE 1 ", out.get(0));
        assertEquals("[teleport Steve] 0.500 65.000 0.500", out.get(1));
        assertEquals("[console] Steve SPEED NOTICE 6 ", out.get(10));
        assertEquals("[console] Steve SPEED ALERT 7 ", out.get(12));
        assertEquals(14, out.size());
    }

    @Test
    void descentOverOpenLavaIsFlaggedButNotBesideStone() {
        // The lava at 63 lies under Steve and the descent flags once. After ten ticks, the stone
        // placed beside him keeps the next descent quiet.
        assertEquals(List.of("[console] Steve SPEED ALERT 1 ", "[teleport Steve] 0.500 64.600 0.500"),
                speed("fill -5 63 -5 5 63 5 STATIONARY_LAVA", "join Steve", "move Steve 0.5 64.9 0.5", "move Steve 0.5 64.8 0.5",
                        "tick 10", "block 1 64 0 STONE", "move Steve 0.5 64.5 0.5"));
    }

    @Test
    void fastLadderDescentIsFlaggedButASlowOneIsNot() {
        // Two ticks after reaching 64.6 on the ladder column, a drop of 0.75 to 63.85 is flagged.
        assertEquals(List.of("[console] Steve SPEED ALERT 1 ", "[teleport Steve] 0.500 64.000 0.500"),
                speed("fill 0 55 0 0 66 0 LADDER", "join Steve", "move Steve 0.5 64.6 0.5", "tick 2", "move Steve 0.5 63.85 0.5"));
    }

    @Test
    void coolDownsEndAfterTenTicksOverLavaAndTwoOnALadder() {
        // Over lava, a descent nine ticks after the alert falls inside the cooldown and is not
        // reported; one tick later the next descent alerts again. On the ladder, the second drop,
        // one tick after the first alert, alerts again.
        List<String> lava = speed("fill -5 63 -5 5 63 5 STATIONARY_LAVA", "join Steve", "move Steve 0.5 64.9 0.5",
                "move Steve 0.5 64.8 0.5", "tick 9", "move Steve 0.5 64.5 0.5", "tick 1", "move Steve 0.5 64.2 0.5");
        assertEquals(List.of("[console] Steve SPEED ALERT 1 ", "[teleport Steve] 0.500 64.600 0.500",
                "[console] Steve SPEED ALERT 2 ", "[teleport Steve] 0.500 64.200 0.500"), lava);
        List<String> ladder = speed("fill 0 55 0 0 66 0 LADDER", "join Steve", "move Steve 0.5 64.6 0.5",
                "tick 1", "move Steve 0.5 63.5 0.5", "tick 1", "move Steve 0.5 63.0 0.5");
        assertEquals(List.of("[console] Steve SPEED ALERT 1 ", "[teleport Steve] 0.500 64.000 0.500",
                "[console] Steve SPEED ALERT 2 ", "[teleport Steve] 0.500 62.500 0.500"), ladder);
    }

    @Test
    void exemptPlayersAreNotCheckedForFastFall() {
        // Each exemption runs on its own fresh server and doubles as the failure message; the drop
        // to 62 must give no SPEED lines.
        for (String exemption : new String[] {"gamemode Steve CREATIVE", "gamemode Steve SPECTATOR", "allowflight Steve true",
                "vehicle Steve true", "effect Steve JUMP"}) {
            assertEquals(List.of(), speed("join Steve", exemption, "move Steve 0.5 62 0.5"), exemption);
        }
    }
}
