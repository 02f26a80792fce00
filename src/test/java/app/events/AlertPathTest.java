/*
 * Follows one flag through all its effects, using the fast-fall check. Two drops of two rows raise
 * the SPEED count to 2 and send the line to the console and to the op Admin, but never to Steve.
 * Each drop sets Steve back, and the count becomes readable through StringDecoder. A listener that
 * cancels PlayerMoveCancelEvent keeps the flag but stops the teleport, and a disabled CheckType
 * stops everything.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

import host.Runner;

/** The alert path every check flags through, shown on the fast-fall check: a two-row drop. */
class AlertPathTest {

    /**
     * The floor at 62 makes 63 the standing height, and the block at 0 64 0 forms a ledge topped
     * at 65. Steve steps off the ledge to the floor and back twice, giving two drops of two rows
     * each. Admin joins as op and so receives the message; Steve joins without op.
     */
    static Runner dropTwice() {
        Runner runner = new Runner(Paths.get("target/classes"));
        runner.run("fill -5 62 -5 5 62 5 STONE");
        // off a ledge: the no-fall check passes over a player that stands on a block
        runner.run("block 0 64 0 STONE");
        runner.run("join Steve");
        runner.run("join Admin op");
        runner.run("move Steve 0.5 65 0.5 air");
        runner.run("move Steve 1.5 63 0.5 air");
        runner.run("move Steve 0.5 65 0.5 air");
        runner.run("move Steve 1.5 63 0.5 air");
        return runner;
    }

    @Test
    void aFlagIsCountedAlertedAndSetsThePlayerBack() {
        List<String> output = dropTwice().output();
        assertTrue(output.contains("[message Admin] Steve SPEED NOTICE 2 "), output.toString());
        assertTrue(output.contains("[console] Steve SPEED NOTICE 2 "), output.toString());
        assertFalse(output.stream().anyMatch(line -> line.startsWith("[message Steve]")), output.toString());
        // The set back returns Steve to the ledge height he dropped from.
        assertTrue(output.contains("[teleport Steve] 0.500 65.000 0.500"), output.toString());
        Player steve = Bukkit.getPlayer("Steve");
        // The per-check value and the overall level both reach 2.
        assertEquals(2, StringDecoder.getPlayerValue(steve, "SPEED"));
        assertEquals(2, StringDecoder.getPlayerLevel(steve));
    }

    @Test
    void aCancelledSetBackKeepsThePlayerWhereHeIs() {
        Runner runner = new Runner(Paths.get("target/classes"));
        // The listener is registered on the new server before any move and cancels every set back.
        // The flag is still alerted, but no teleport line appears and Steve stays at 63.
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onSetBack(PlayerMoveCancelEvent event) {
                event.setCancelled(true);
            }
        }, MainPlugin.getInstance());
        runner.run("fill -5 62 -5 5 62 5 STONE");
        runner.run("join Steve");
        runner.run("move Steve 0.5 65 0.5 air");
        runner.run("move Steve 0.5 63 0.5 air");
        assertTrue(runner.output().contains("[console] Steve SPEED NOTICE 1 "), runner.output().toString());
        assertFalse(runner.output().stream().anyMatch(line -> line.startsWith("[teleport")), runner.output().toString());
        assertEquals(63, Bukkit.getPlayer("Steve").getLocation().getY());
    }

    @Test
    void aDisabledCheckDoesNothing() {
        // enabled is a mutable field on a shared enum constant, so the finally restores it for the
        // cases that follow.
        CheckType.SPEED.enabled = false;
        try {
            List<String> output = dropTwice().output();
            assertFalse(output.stream().anyMatch(line -> line.contains("SPEED")), output.toString());
            assertEquals(0, StringDecoder.getPlayerValue(Bukkit.getPlayer("Steve"), "SPEED"));
        } finally {
            CheckType.SPEED.enabled = true;
        }
    }
}
