/*
 * Drives the plug-in through host.Runner to check its packet-rate check and its armour check. hook
 * puts a PacketDecoder at the head of a player's embedded channel, and send writes anonymous
 * packets into it. The tests then compare levels in PlayerState and membership of
 * PacketInjector.flagged against ticks and wall-clock time. Each Runner resets the server before
 * enabling the plug-in from target/classes.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import host.Runner;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.server.v1_8_R3.Packet;

class PacketAndArmorTest {

    /**
     * Printed when the plug-in's join handler throws; the first test expects it and still goes on
     * with Steve's state.
     */
    static final String JOIN_FAILS = "[console] Could not pass event PlayerJoinEvent to TAC: java.lang.NullPointerException";

    /** The hidden pipeline names are "": the injector finds no base handler, so the test puts its decoder first. */
    static EmbeddedChannel hook(Player player) {
        EmbeddedChannel channel = (EmbeddedChannel) ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;
        // addFirst puts the decoder ahead of every other handler, so it sees each inbound packet
        // first.
        channel.pipeline().addFirst(new PacketDecoder(new PacketInjector(null, player)));
        return channel;
    }

    /** The hidden packet names are "": a packet class with an empty simple name (an anonymous one) is what matches. */
    static void send(EmbeddedChannel channel, int count) {
        for (int i = 0; i < count; i++) {
            channel.writeInbound(new Packet<Object>() {});
        }
    }

    @Test
    void packetCheckCountsFlagsAndKicks() {
        Runner runner = new Runner(Paths.get("target/classes"));
        runner.run("join Steve op");
        assertTrue(runner.output().stream().anyMatch(line -> line.startsWith(JOIN_FAILS)), runner.output().toString());
        Player steve = Bukkit.getPlayer("Steve");
        PlayerState state = PlayerState.getState(steve);
        EmbeddedChannel channel = hook(steve);
        runner.run("packet Steve PacketPlayInFlying");
        // All 160 arrive within a second; the expected level of 10 is 160 divided by the threshold
        // of 16 a second that the next test pins down.
        send(channel, 160);
        runner.run("tick 1");
        List<String> output = runner.output();
        assertTrue(output.contains("[server] Steve received PacketPlayInFlying"), output.toString());
        assertEquals(10, state.getLevel("PACKETS"));
        assertFalse(output.contains("[console] StevePACKETS04"), output.toString());
        assertTrue(output.contains("[console] StevePACKETS05") && output.contains("[console] StevePACKETS09"), output.toString());
        // The kick line ends right after the name, so the kick reason is empty.
        assertTrue(output.contains("[kick Steve] "), output.toString());
    }

    @Test
    void packetCheckNeedsSixteenInASecondAndExemptsForTwentyTicks() throws Exception {
        Runner runner = new Runner(Paths.get("target/classes"));
        runner.run("join Steve");
        Player steve = Bukkit.getPlayer("Steve");
        EmbeddedChannel channel = hook(steve);
        // 15 packets, a one-second pause, then 15 more: no single second holds 16, so the level
        // stays 0 and nothing is flagged.
        send(channel, 15);
        Thread.sleep(1000);
        send(channel, 15);
        assertEquals(0, PlayerState.getState(steve).getLevel("PACKETS"));
        assertFalse(PacketInjector.flagged.contains(steve));
        // This packet makes 16 within the second since the pause, giving level 1 and the flag.
        send(channel, 1);
        assertEquals(1, PlayerState.getState(steve).getLevel("PACKETS"));
        assertTrue(PacketInjector.flagged.contains(steve));
        // The flag lasts 20 ticks: it is still set after 19 and gone after the 20th.
        runner.run("tick 19");
        assertTrue(PacketInjector.flagged.contains(steve));
        runner.run("tick 1");
        assertFalse(PacketInjector.flagged.contains(steve));
    }

    @Test
    void armourOfTheSevenTypesIsStrippedAndOpsAreTold() {
        Runner runner = new Runner(Paths.get("target/classes"));
        runner.run("fill -10 64 -10 10 64 10 STONE");
        runner.run("join Steve op");
        runner.run("join Alex");
        runner.run("armor Alex helmet CHAINMAIL_HELMET");
        runner.run("armor Alex chestplate DIAMOND_CHESTPLATE");
        runner.run("tick 20");
        List<String> output = runner.output();
        assertTrue(output.contains("[inventory Alex] helmet = null"), output.toString());
        // Steve, the op, gets the alert, while Alex, whose helmet was taken, gets no message at
        // all.
        assertTrue(output.contains("[message Steve] AlexARMORALERT"), output.toString());
        assertFalse(output.contains("[inventory Alex] chestplate = null"), output.toString());
        assertTrue(output.stream().noneMatch(line -> line.startsWith("[message Alex]")), output.toString());
    }
}
