// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

/** Plays an animation of an entity on the client: 0 swing arm, 1 hurt, 2 wake up, 3 eat, 4 critical, 5 magic critical. */
public class PacketPlayOutAnimation implements Packet<PacketListenerPlayOut> {
    public final int id;
    public final int animation;

    public PacketPlayOutAnimation(EntityPlayer entity, int animation) {
        this.id = entity.getId();
        this.animation = animation;
    }

    @Override
    public String toString() {
        return "id=" + id + " animation=" + animation;
    }
}
