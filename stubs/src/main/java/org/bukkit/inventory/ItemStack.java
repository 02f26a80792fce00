// Stand-in for the Bukkit 1.8 API: only the members TAC calls, doing the server's work plainly.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack implements Cloneable {
    Material type;
    int amount;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(type, amount);
    }

    @Override
    public boolean equals(Object other) {
        // Compares only type and amount; Bukkit's equals also checks durability and item meta.
        return other instanceof ItemStack && ((ItemStack) other).type == type && ((ItemStack) other).amount == amount;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + amount;
    }

    @Override
    public String toString() {
        return type + " x " + amount;
    }
}
