/*
 * Runs the fly checks on a simulated server. Each case starts a fresh Runner with a stone floor at
 * y 64 and an op Steve. It moves him with commands, adding a trailing air on moves made off the
 * ground, then advances ticks until the scheduled tasks reach their runs and reads the recorded
 * output. flagged looks only for a console FLY ALERT, while setBack also needs the exact teleport
 * line.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import host.Runner;

/**
 * The air checks as AirCheckScheduler runs them: ScheduleForPlayersTask (ticks 1, 6, 11...)
 * hands each player to RiseCheckTask 3 ticks later (ticks 4, 9, 14...), ScheduleHoverChecksTask
 * (ticks 1, 11, 21...) to HoverCheckTask 3 ticks later (ticks 4, 14, 24...).
 */
class AirChecksTest {

    /**
     * The set back puts Steve on top of the floor filled at y 64, so every set back here expects
     * this one exact line.
     */
    static final String SETBACK = "[teleport Steve] 0.500 65.000 0.500";

    static Runner start(String... lines) {
        Runner runner = new Runner(Paths.get("target/classes"));
        runner.run("fill -10 64 -10 10 64 10 STONE");
        runner.run("join Steve op");
        // The given lines run after the floor and the join, so the tick counts in each case's
        // comments add up from the first tick these lines advance.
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
        // contains compares whole lines, so a teleport to any other spot does not count as a set
        // back.
        return flagged(runner) && runner.output().contains(SETBACK);
    }

    @Test
    void riseCheckFlagsRising() {
        // in the air after tick 1, risen from block 65 to 70 by tick 4
        assertTrue(setBack(start("tick 1", "move Steve 0.5 70 0.5 air", "tick 3")));
    }

    @Test
    void riseCheckFlagsHovering() {
        // at 70 on ticks 6 and 9; HoverCheckTask runs on ticks 4 and 14
        assertTrue(setBack(start("tick 5", "move Steve 0.5 70 0.5 air", "tick 4")));
    }

    @Test
    void hoveringInOpenAirIsFlaggedButAnHonestFallIsNot() {
        // With no tick before the move, Steve is already at 70 when ticks 1 to 4 pass, so
        // HoverCheckTask on tick 4 raises the first alert. The output list is the failure message,
        // so a failure shows every line.
        Runner runner = start("move Steve 0.5 70 0.5 air", "tick 4");
        assertTrue(runner.output().contains("[console] Steve FLY ALERT 1 7070") && setBack(runner), runner.output().toString());
        // Steve is back in the air at 70, and ten more ticks reach tick 14, the next
        // HoverCheckTask run. The count goes on to 2, so the set back did not reset it.
        runner.run("move Steve 0.5 70 0.5 air");
        runner.run("tick 10");
        assertTrue(runner.output().contains("[console] Steve FLY ALERT 2 7070"), runner.output().toString());
        // off a one-block bridge 12 blocks above the floor, falling at the game's speed, a move a tick
        runner = start("fill 0 76 -10 0 76 10 STONE", "move Steve 0.5 77 0.5", "move Steve 1.5 77 0.5 air");
        // Each tick the speed loses 0.08 and then keeps 98 percent. From 0 it becomes -0.0784 with
        // y 76.9216, then -0.155232 with y about 76.7664, and so on. y is clamped at 65, and the
        // final move, made on the floor, has no air marker.
        double y = 77, speed = 0;
        while (y > 65) {
            speed = (speed - 0.08) * 0.98;
            y = Math.max(65, y + speed);
            runner.run("tick 1");
            runner.run("move Steve 1.5 " + y + " 0.5" + (y > 65 ? " air" : ""));
        }
        // Twenty more ticks let every rise and hover run see Steve standing after the landing.
        runner.run("tick 20");
        assertFalse(flagged(runner), runner.output().toString());
    }

    @Test
    void standingOnABlockIsNotFlagged() {
        // At x 1.5 and y 65 Steve stands on the floor with no air marker, and twenty ticks cover
        // runs of both checks.
        assertFalse(flagged(start("move Steve 1.5 65 0.5", "tick 20")));
    }

    @Test
    void allowedFlightIsNotFlagged() {
        assertFalse(flagged(start("allowflight Steve true", "flying Steve true", "move Steve 0.5 75 0.5 air", "tick 20")));
    }

    @Test
    void nearTheExemptingBlockIsNotFlaggedForTwentyTicks() {
        // RiseCheckTask sees the slime block on tick 4; AirExemptionTask ends the exemption on tick 24
        Runner runner = start("fill -10 64 -10 10 64 10 AIR", "block 0 64 0 SLIME_BLOCK", "tick 4", "move Steve 0.5 72 0.5 air", "tick 19");
        assertFalse(flagged(runner));
        // One more tick reaches tick 24, where both the alert and the set back appear.
        runner.run("tick 1");
        assertTrue(setBack(runner));
    }

    @Test
    void exemptPlayersAreNotFlagged() {
        // Each exemption gets its own fresh server and doubles as the failure message, so a
        // failure names it.
        for (String exemption : new String[] {"gamemode Steve CREATIVE", "gamemode Steve SPECTATOR", "effect Steve JUMP",
                "vehicle Steve true", "sleeping Steve true"}) {
            assertFalse(flagged(start(exemption, "move Steve 0.5 75 0.5 air", "tick 20")), exemption);
        }
    }
}
