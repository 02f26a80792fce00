package app.events;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import host.Runner;

/**
 * The air checks as RespawnHub runs them: ScheduleForPlayersTask (ticks 1, 6, 11...) hands each
 * player to TeleportGuard 3 ticks later (ticks 4, 9, 14...), CleanupTask runs PlayerLocationTask
 * on ticks 1, 11, 21...
 */
class AirChecksTest {

    static final String SETBACK = "[teleport Steve] 0.500 65.000 0.500";

    static Runner start(String... lines) {
        Runner runner = new Runner(Paths.get("target/classes"));
        runner.run("fill -10 64 -10 10 64 10 STONE");
        runner.run("join Steve op");
        for (String line : lines) {
            runner.run(line);
        }
        return runner;
    }

    /** Alerted, whether or not sent to the ground. */
    static boolean flagged(Runner runner) {
        return runner.output().stream().anyMatch(l -> l.startsWith("[console] Steve FLY ALERT"));
    }

    static boolean setBack(Runner runner) {
        return flagged(runner) && runner.output().contains(SETBACK);
    }

    @Test
    void teleportGuardFlagsRising() {
        // in the air after tick 1, risen from block 65 to 70 by tick 4
        assertTrue(setBack(start("tick 1", "move Steve 0.5 70 0.5 air", "tick 3")));
    }

    @Test
    void teleportGuardFlagsHovering() {
        // at 70 on ticks 6 and 9; PlayerLocationTask's next run is tick 11
        assertTrue(setBack(start("tick 5", "move Steve 0.5 70 0.5 air", "tick 4")));
    }

    @Test
    void playerLocationTaskFlagsHovering() {
        // in the air after TeleportGuard's tick 9: tick 11 is PlayerLocationTask's
        assertTrue(setBack(start("tick 9", "move Steve 0.5 70 0.5 air", "tick 2")));
    }

    @Test
    void playerLocationTaskFlagsRising() {
        Runner runner = start("tick 9", "move Steve 0.5 70 0.5 air", "tick 1", "move Steve 0.5 70.6 0.5 air", "tick 1");
        assertTrue(runner.output().contains("[teleport Steve] 0.500 65.600 0.500"), runner.output().toString());
    }

    @Test
    void standingOnABlockIsNotFlagged() {
        assertFalse(flagged(start("move Steve 1.5 65 0.5", "tick 20")));
    }

    @Test
    void allowedFlightIsNotFlagged() {
        assertFalse(flagged(start("allowflight Steve true", "flying Steve true", "move Steve 0.5 75 0.5 air", "tick 20")));
    }

    @Test
    void nearTheExemptingBlockIsNotFlaggedForTwentyTicks() {
        // TeleportGuard sees the slime block on tick 4; ContainsPlayerCheckTask ends the exemption on tick 24
        Runner runner = start("fill -10 64 -10 10 64 10 AIR", "block 0 64 0 SLIME_BLOCK", "tick 4", "move Steve 0.5 72 0.5 air", "tick 19");
        assertFalse(flagged(runner));
        runner.run("tick 1");
        assertTrue(setBack(runner));
    }

    @Test
    void exemptPlayersAreNotFlagged() {
        for (String exemption : new String[] {"gamemode Steve CREATIVE", "gamemode Steve SPECTATOR", "effect Steve JUMP",
                "vehicle Steve true", "sleeping Steve true"}) {
            assertFalse(flagged(start(exemption, "move Steve 0.5 75 0.5 air", "tick 20")), exemption);
        }
    }
}
