// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {
    static final MinecraftServer server = new MinecraftServer();

    final WorldServer overworld = new WorldServer();

    public static MinecraftServer getServer() {
        return server;
    }

    public WorldServer getWorldServer(int dimension) {
        // The dimension is ignored: this stub always gives the one overworld.
        return overworld;
    }
}
