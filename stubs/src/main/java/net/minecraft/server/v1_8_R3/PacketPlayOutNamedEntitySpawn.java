// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

/** Spawns a player entity on the client; positions are in 1/32 block, angles in 1/256 turn. */
public class PacketPlayOutNamedEntitySpawn implements Packet<PacketListenerPlayOut> {
    public final int id;
    public final UUID uuid;
    public final int x;
    public final int y;
    public final int z;
    public final byte yaw;
    public final byte pitch;

    public PacketPlayOutNamedEntitySpawn(EntityPlayer entity) {
        id = entity.getId();
        uuid = entity.getProfile().getId();
        x = (int) Math.floor(entity.locX * 32.0D);
        y = (int) Math.floor(entity.locY * 32.0D);
        z = (int) Math.floor(entity.locZ * 32.0D);
        yaw = (byte) (int) (entity.yaw * 256.0F / 360.0F);
        pitch = (byte) (int) (entity.pitch * 256.0F / 360.0F);
    }

    @Override
    public String toString() {
        return "id=" + id + " at " + x / 32.0D + " " + y / 32.0D + " " + z / 32.0D;
    }
}
