// Stand-in for the NMS v1_8_R3 server classes: only the members TAC calls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Material;

/** The server's item stack; the stand-in keeps the Bukkit type for the item. */
public class ItemStack {
    public final Material item;
    public int count;

    public ItemStack(Material item, int count) {
        this.item = item;
        this.count = count;
    }

    @Override
    public String toString() {
        return count + "x" + item;
    }
}
