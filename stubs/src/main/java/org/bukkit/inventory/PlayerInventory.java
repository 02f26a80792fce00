// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

import host.Runner;

public class PlayerInventory {
    final HumanEntity holder;
    final ItemStack[] contents = new ItemStack[36];
    final ItemStack[] armor = new ItemStack[4];
    int heldSlot;

    public PlayerInventory(HumanEntity holder) {
        this.holder = holder;
    }

    void changed(String change) {
        Runner.printPluginChange("[inventory " + holder.getName() + "] " + change);
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
        changed("slot " + slot + " = " + item);
    }

    public void setHeldItemSlot(int slot) {
        // Takes any slot without a range check; CraftBukkit rejects a slot outside 0 to 8.
        heldSlot = slot;
    }

    public ItemStack getItemInHand() {
        return contents[heldSlot] == null ? new ItemStack(Material.AIR, 0) : contents[heldSlot];
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldSlot, item);
    }

    public void setHelmet(ItemStack item) {
        armor[3] = item;
        changed("helmet = " + item);
    }

    public void setChestplate(ItemStack item) {
        armor[2] = item;
        changed("chestplate = " + item);
    }

    public void setLeggings(ItemStack item) {
        armor[1] = item;
        changed("leggings = " + item);
    }

    public void setBoots(ItemStack item) {
        armor[0] = item;
        changed("boots = " + item);
    }

    /** Boots, leggings, chestplate, helmet, as in Bukkit; CraftBukkit mirrors an empty slot as an AIR stack. */
    public ItemStack[] getArmorContents() {
        ItemStack[] items = armor.clone();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                items[slot] = new ItemStack(Material.AIR, 0);
            }
        }
        return items;
    }

    public boolean contains(Material type) {
        return first(type) >= 0;
    }

    public int first(Material type) {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null && contents[slot].getType() == type) {
                return slot;
            }
        }
        return -1;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = first(items[i].getType());
            if (slot < 0) {
                for (slot = 0; slot < contents.length && contents[slot] != null && contents[slot].getType() != Material.AIR; slot++) {
                }
            }
            if (slot >= contents.length) {
                left.put(i, items[i]);
            } else if (contents[slot] == null || contents[slot].getType() == Material.AIR) {
                contents[slot] = items[i].clone();
            } else {
                // Merges the whole amount into the first stack of that type with no stack-size
                // limit; CraftBukkit caps each stack at the material's maximum and spills the rest
                // into further slots.
                contents[slot].setAmount(contents[slot].getAmount() + items[i].getAmount());
            }
            changed("added " + items[i]);
        }
        return left;
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int slot = 0; slot < contents.length && amount > 0; slot++) {
                // Matches by type alone; CraftBukkit also requires matching durability and meta.
                if (contents[slot] != null && contents[slot].getType() == items[i].getType()) {
                    int taken = Math.min(amount, contents[slot].getAmount());
                    amount -= taken;
                    contents[slot].setAmount(contents[slot].getAmount() - taken);
                    if (contents[slot].getAmount() == 0) {
                        contents[slot] = null;
                    }
                }
            }
            if (amount > 0) {
                left.put(i, new ItemStack(items[i].getType(), amount));
            }
            changed("removed " + items[i]);
        }
        return left;
    }

    public void clear() {
        java.util.Arrays.fill(contents, null);
        java.util.Arrays.fill(armor, null);
        changed("cleared");
    }
}
