// Stand-in for CraftBukkit v1_8_R3: only the members TAC calls, doing the server's work plainly.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        // AIR is copied too; CraftBukkit returns null for it.
        return original == null ? null : new net.minecraft.server.v1_8_R3.ItemStack(original.getType(), original.getAmount());
    }
}
