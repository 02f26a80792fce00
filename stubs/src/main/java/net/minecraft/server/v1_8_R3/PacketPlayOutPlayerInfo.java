// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

/** Adds players to, or removes them from, the client's player list. */
public class PacketPlayOutPlayerInfo implements Packet<PacketListenerPlayOut> {
    public final EnumPlayerInfoAction action;
    public final GameProfile[] profiles;

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
        this.action = action;
        this.profiles = new GameProfile[players.length];
        for (int i = 0; i < players.length; i++) {
            profiles[i] = players[i].getProfile();
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(action.name());
        for (GameProfile profile : profiles) {
            text.append(" name=\"").append(profile.getName()).append('"');
        }
        return text.toString();
    }

    public enum EnumPlayerInfoAction {
        ADD_PLAYER, UPDATE_GAME_MODE, UPDATE_LATENCY, UPDATE_DISPLAY_NAME, REMOVE_PLAYER
    }
}
