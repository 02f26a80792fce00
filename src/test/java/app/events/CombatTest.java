/*
 * Tests the combat checks on a simulated server. It covers shooting a bow or eating too soon after
 * the right-click, a burst of hits inside one second, and hitting while an inventory is open. run
 * builds a fresh server with Steve and Alex joined, clears the join lines and plays the actions.
 * It keeps the Runner in a static field so a case can go on issuing commands to the same server
 * afterwards. count matches lines by prefix, and @Order(1) makes the settings case run ahead of
 * the unannotated ones.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import host.Runner;

/** Fast bow, fast eat, hit limit and attacking with an open inventory, with MaterialConfig's defaults. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CombatTest {

    /**
     * Every call to run replaces this, and later commands in a case go to the server that the last
     * run built.
     */
    static Runner runner;

    /** A fresh server with Steve (op, so he sees alerts) and Alex joined, then the given actions. */
    static List<String> run(String... actions) {
        runner = new Runner(Paths.get("target/classes"));
        runner.run("fill -10 64 -10 10 64 10 STONE");
        runner.run("join Steve op");
        runner.run("join Alex");
        runner.clearOutput();
        for (String action : actions) {
            runner.run(action);
        }
        return runner.output();
    }

    static long count(List<String> output, String line) {
        return output.stream().filter(l -> l.startsWith(line)).count();
    }

    /**
     * Fast eat also alerts under FASTUSE, which is why the eating case counts BOW lines.
     */
    static final String BOW = "[console] Steve FASTUSE ALERT";
    static final String HITS = "[console] Steve HITLIMIT ALERT";
    static final String INVENTORY = "[console] Steve INVENTORY ALERT";

    @Test
    void fastBowIsCancelledFlaggedAndTheArrowGivenBack() {
        // A wait of 50 between draw and shot is too short. The launch is cancelled, the arrow
        // comes back and one alert is raised. With a wait of 500 none of these happen.
        List<String> out = run("hand Steve BOW", "give Steve ARROW 5", "interact Steve RIGHT_CLICK_AIR", "wait 50", "shoot Steve");
        assertTrue(out.contains("[cancelled] ProjectileLaunchEvent Steve"), out.toString());
        assertTrue(out.contains("[inventory Steve] added ARROW x 1"), out.toString());
        assertEquals(1, count(out, BOW), out.toString());
        out = run("hand Steve BOW", "give Steve ARROW 5", "interact Steve RIGHT_CLICK_AIR", "wait 500", "shoot Steve");
        // Alerts and cancellations are summed, so a zero rules out both.
        assertEquals(0, count(out, BOW) + count(out, "[cancelled]"), out.toString());
    }

    @Test
    void withoutArrowsNothingIsTimed() {
        // With no arrows the draw is not timed, so even the short wait is not flagged.
        List<String> out = run("hand Steve BOW", "interact Steve RIGHT_CLICK_AIR", "wait 50", "shoot Steve");
        assertEquals(0, count(out, BOW) + count(out, "[cancelled]"), out.toString());
    }

    @Test
    void fastEatIsCancelledFlaggedAndTheFoodGivenBack() {
        // Food at 10 leaves room to eat. Eating after a wait of 100 is cancelled and gives back
        // one beef; after a wait of 1000 it is not.
        List<String> out = run("food Steve 10", "hand Steve COOKED_BEEF 3", "interact Steve RIGHT_CLICK_AIR", "wait 100", "eat Steve 18");
        assertTrue(out.contains("[cancelled] FoodLevelChangeEvent Steve"), out.toString());
        assertTrue(out.contains("[inventory Steve] added COOKED_BEEF x 1"), out.toString());
        assertEquals(1, count(out, BOW), out.toString());
        out = run("food Steve 10", "hand Steve COOKED_BEEF 3", "interact Steve RIGHT_CLICK_AIR", "wait 1000", "eat Steve 18");
        assertEquals(0, count(out, BOW) + count(out, "[cancelled]"), out.toString());
    }

    @Test
    void theSixthHitInOneSecondIsCancelledAndFlagged() {
        // Five hits on Alex with no waits pass untouched.
        List<String> out = run("hit Steve Alex", "hit Steve Alex", "hit Steve Alex", "hit Steve Alex", "hit Steve Alex");
        assertEquals(0, count(out, HITS) + count(out, "[cancelled]"), out.toString());
        // The sixth hit on the same server is cancelled, appears as the last output line and is
        // alerted once.
        runner.run("hit Steve Alex");
        out = runner.output();
        assertEquals("[cancelled] EntityDamageByEntityEvent Steve", out.get(out.size() - 1));
        assertEquals(1, count(out, HITS), out.toString());
        // With hits 300 apart, any one-second span holds at most four of them, so none of the
        // seven is flagged.
        out = run("hit Steve mob", "wait 300", "hit Steve mob", "wait 300", "hit Steve mob", "wait 300",
                "hit Steve mob", "wait 300", "hit Steve mob", "wait 300", "hit Steve mob", "wait 300", "hit Steve mob");
        assertEquals(0, count(out, HITS) + count(out, "[cancelled]"), out.toString());
    }

    @Test
    void attackingWithAnOpenInventoryClosesItAndFlags() {
        List<String> out = run("open Steve", "hit Steve Alex");
        assertTrue(out.contains("[close Steve]"), out.toString());
        assertEquals(1, count(out, INVENTORY), out.toString());
        // On the same server, closing the inventory before hitting spares Steve. Alex never opened
        // one, so his hit is not flagged either.
        runner.clearOutput();
        runner.run("open Steve");
        runner.run("close Steve");
        runner.run("hit Steve Alex");
        runner.run("hit Alex mob");
        out = runner.output();
        assertEquals(0, count(out, "[console] Steve INVENTORY") + count(out, "[console] Alex INVENTORY") + count(out, "[close"), out.toString());
    }

    @Test
    @Order(1)
    void settingsKeepTheirDefaultsWithAndWithoutASettingsFile() throws Exception {
        Path file = Paths.get("plugins", "TAC", "config.yml");
        // A too-early bow shot and six hits with no waits, each expected to flag once both with
        // the settings file and without it.
        String[] checks = {"hand Steve BOW", "give Steve ARROW 5", "interact Steve RIGHT_CLICK_AIR", "wait 50", "shoot Steve",
            "hit Steve mob", "hit Steve mob", "hit Steve mob", "hit Steve mob", "hit Steve mob", "hit Steve mob"};
        Files.createDirectories(file.getParent());
        // The file is written before run builds the server, and the finally removes it together
        // with its two folders.
        Files.writeString(file, "\"\": 0\n");
        try {
            List<String> out = run(checks);
            assertEquals(1, count(out, BOW), out.toString());
            assertEquals(1, count(out, HITS), out.toString());
        } finally {
            Files.delete(file);
            file.getParent().toFile().delete();
            // File.delete removes a folder only when it is empty, so TAC or plugins stay in place
            // if they hold other files.
            file.getParent().getParent().toFile().delete();
        }
        List<String> out = run(checks);
        assertEquals(1, count(out, BOW), out.toString());
        assertEquals(1, count(out, HITS), out.toString());
    }

    @Test
    void inventoryListRulesAndTheFiveTickHitFlag() {
        // the OPEN_INVENTORY achievement is cancelled and counts as an open inventory; death empties the list
        List<String> out = run("achievement Steve OPEN_INVENTORY", "hit Steve mob");
        // Steve never opened an inventory here, so the single INVENTORY alert comes from the
        // achievement alone.
        assertTrue(out.contains("[cancelled] PlayerAchievementAwardedEvent Steve"), out.toString());
        assertEquals(1, count(out, INVENTORY), out.toString());
        // Dying with the inventory open and then respawning takes Steve off the list, so the later
        // hit is not flagged.
        out = run("open Steve", "die Steve", "respawn Steve", "tick 20", "hit Steve mob");
        assertEquals(0, count(out, INVENTORY), out.toString());
        // the hitting player's flag is set, and cleared 5 ticks later
        run("hit Steve mob");
        // The same PlayerState object is read across ticks, so hit is cleared on it in place. It
        // holds through four ticks and drops on the fifth.
        PlayerState state = PlayerState.getState(Bukkit.getPlayer("Steve"));
        assertTrue(state.hit);
        runner.run("tick 4");
        assertTrue(state.hit);
        runner.run("tick 1");
        assertFalse(state.hit);
        // creative players are not timed
        out = run("gamemode Steve CREATIVE", "hand Steve BOW", "give Steve ARROW 5", "interact Steve RIGHT_CLICK_AIR", "shoot Steve");
        assertEquals(0, count(out, BOW), out.toString());
    }
}
