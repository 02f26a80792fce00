/*
 * Checks the per-player PlayerState kept in SessionListener.playerEntries and the bot that the
 * plug-in shows each client. Both appear on join, go on quit and death, and return 20 ticks after
 * respawn, and the bot is placed and moved by packets. start plays a list of actions on a fresh
 * Runner, and printed looks for an output line by its prefix.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SessionTest {

    static host.Runner start(String... lines) {
        host.Runner runner = new host.Runner(Paths.get("target/classes"));
        for (String line : lines) {
            runner.run(line);
        }
        return runner;
    }

    static boolean printed(host.Runner runner, String start) {
        return runner.output().stream().anyMatch(line -> line.startsWith(start));
    }

    @Test
    void stateIsMadeOnJoinAndDroppedOnQuit() {
        host.Runner runner = start("join Steve");
        Player steve = Bukkit.getPlayer("Steve");
        assertNotNull(SessionListener.playerEntries.get(steve));
        runner.run("quit Steve");
        assertNull(SessionListener.playerEntries.get(steve));
    }

    @Test
    void stateIsDroppedOnDeathAndMadeAgainOneSecondAfterRespawn() {
        host.Runner runner = start("join Steve");
        Player steve = Bukkit.getPlayer("Steve");
        PlayerState first = SessionListener.playerEntries.get(steve);
        runner.run("die Steve");
        assertNull(SessionListener.playerEntries.get(steve));
        runner.run("respawn Steve");
        runner.run("tick 19");
        // getState during the 19-tick gap still returns a state, but the asserts below show that
        // it is not the object stored once the twentieth tick passes.
        PlayerState meanwhile = PlayerState.getState(steve);
        runner.run("tick 1");
        assertNotNull(SessionListener.playerEntries.get(steve));
        assertNotSame(first, SessionListener.playerEntries.get(steve));
        assertNotSame(meanwhile, SessionListener.playerEntries.get(steve));
    }

    @Test
    void inTheSecondAfterARespawnTheChecksRunWithoutError() {
        host.Runner runner = start("fill -5 62 -5 5 62 5 STONE", "join Steve", "die Steve", "respawn Steve");
        // Drops the join, death and respawn lines, so the checks below see only what the three
        // actions print.
        runner.clearOutput();
        runner.run("move Steve 0.5 65 1.5");
        // "mob" is not a known player name, so the runner hits a fresh living entity at Steve's
        // location.
        runner.run("hit Steve mob");
        // The runner takes this two-block drop from y 65 as on ground, since no air word follows;
        // the first NOFALL alert is expected even before the state is remade.
        runner.run("move Steve 0.5 63 1.5");
        assertFalse(printed(runner, "[console] Could not pass event"), runner.output().toString());
        assertTrue(printed(runner, "[console] Steve NOFALL ALERT 1"), runner.output().toString());
    }

    @Test
    void botSpawnsBehindTheJoiningPlayerFollowsHimAndGoesOnQuit() {
        host.Runner runner = start("join Steve");
        assertTrue(printed(runner, "[packet Steve] PacketPlayOutPlayerInfo ADD_PLAYER name=\"\""));
        // Spawn is at 0.5 65 0.5 with yaw 0, so the bot is expected at whole-block x and z with z
        // 4 lower: 0.0 65.0 -4.0.
        assertTrue(runner.output().stream().anyMatch(line -> line.matches("\\[packet Steve\\] PacketPlayOutNamedEntitySpawn id=\\d+ at 0.0 65.0 -4.0")));
        assertEquals(4, runner.output().stream().filter(line -> line.startsWith("[packet Steve] PacketPlayOutEntityEquipment")).count());
        runner.run("move Steve 0.5 65 5.5");
        runner.clearOutput();
        // Clearing the output after the first move leaves only this teleport; 5.6 gives block 5,
        // less 4, so z is 1.0.
        runner.run("move Steve 0.5 65 5.6");
        assertTrue(runner.output().stream().anyMatch(line -> line.matches("\\[packet Steve\\] PacketPlayOutEntityTeleport id=\\d+ to 0.0 65.0 1.0")));
        runner.run("quit Steve");
        assertTrue(printed(runner, "[packet Steve] PacketPlayOutEntityDestroy"));
        assertTrue(printed(runner, "[packet Steve] PacketPlayOutPlayerInfo REMOVE_PLAYER"));
    }

    @Test
    void botGoesOnDeathAndComesBackOneSecondAfterRespawn() {
        host.Runner runner = start("join Steve", "die Steve");
        assertTrue(printed(runner, "[packet Steve] PacketPlayOutEntityDestroy"));
        runner.run("respawn Steve");
        runner.clearOutput();
        runner.run("tick 19");
        assertFalse(printed(runner, "[packet Steve] PacketPlayOutNamedEntitySpawn"));
        runner.run("tick 1");
        assertTrue(printed(runner, "[packet Steve] PacketPlayOutNamedEntitySpawn"));
    }

    @Test
    void botStaysBehindForAYawOutsideOneTurn() {
        // Yaw 450 is 90 plus a full turn, so behind lies at +x: block 0 + 4 = 4.0; -450 likewise
        // means -90 and gives -4.0 after the next move.
        host.Runner runner = start("join Steve", "look Steve 450 0", "move Steve 0.5 65 0.5", "look Steve -450 0");
        List<String> output = runner.output();
        assertTrue(output.stream().anyMatch(line -> line.matches("\\[packet Steve\\] PacketPlayOutEntityTeleport id=\\d+ to 4.0 65.0 0.0")));
        runner.run("move Steve 0.5 65 0.5");
        assertTrue(runner.output().stream().anyMatch(line -> line.matches("\\[packet Steve\\] PacketPlayOutEntityTeleport id=\\d+ to -4.0 65.0 0.0")));
    }
}
