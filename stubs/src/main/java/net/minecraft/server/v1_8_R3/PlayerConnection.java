// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    public NetworkManager networkManager;

    public PlayerConnection(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    /** Sends the packet to the client: out through the connection's channel. */
    public void sendPacket(Packet<?> packet) {
        networkManager.channel.writeAndFlush(packet);
    }
}
