// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;

public class NetworkManager {
    public Channel channel;

    public NetworkManager(Channel channel) {
        this.channel = channel;
    }
}
