// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

/** Shows an item in an entity's slot: 0 the hand, 1 boots, 2 leggings, 3 chestplate, 4 helmet. */
public class PacketPlayOutEntityEquipment implements Packet<PacketListenerPlayOut> {
    public final int id;
    public final int slot;
    public final ItemStack item;

    public PacketPlayOutEntityEquipment(int id, int slot, ItemStack item) {
        this.id = id;
        this.slot = slot;
        this.item = item;
    }

    @Override
    public String toString() {
        return "id=" + id + " slot=" + slot + " " + item;
    }
}
