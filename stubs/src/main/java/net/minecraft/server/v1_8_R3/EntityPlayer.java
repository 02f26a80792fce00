// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {
    static int entityCount;

    final int id = entityCount++;
    GameProfile profile;
    public PlayerConnection playerConnection;
    public int ping;
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;

    public EntityPlayer() {
    }

    /**
     * The server, world and manager are ignored here, while NMS ties the entity to them.
     */
    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
        this.profile = profile;
    }

    public int getId() {
        return id;
    }

    public GameProfile getProfile() {
        return profile;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
