// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

/** Removes entities from the client. */
public class PacketPlayOutEntityDestroy implements Packet<PacketListenerPlayOut> {
    public final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        return "ids=" + Arrays.toString(ids);
    }
}
