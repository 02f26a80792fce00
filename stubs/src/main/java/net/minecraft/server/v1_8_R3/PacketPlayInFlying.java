// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

/** A packet the client sends; the stand-in carries no fields. */
public class PacketPlayInFlying implements Packet<PacketListenerPlayIn> {
    /** A move without a turn. */
    public static class PacketPlayInPosition extends PacketPlayInFlying {
    }

    /** A turn without a move. */
    public static class PacketPlayInLook extends PacketPlayInFlying {
    }

    /** A move and a turn. */
    public static class PacketPlayInPositionLook extends PacketPlayInFlying {
    }
}
