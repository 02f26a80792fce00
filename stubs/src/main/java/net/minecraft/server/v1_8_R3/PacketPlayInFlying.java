// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

/** A packet the client sends; the stand-in carries no fields. */
public class PacketPlayInFlying implements Packet<PacketListenerPlayIn> {
}
