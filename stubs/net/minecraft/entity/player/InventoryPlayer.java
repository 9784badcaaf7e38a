// Stand-in for the host class InventoryPlayer.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    private final ItemStack[] slots = new ItemStack[40];

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        slots[index] = stack;
    }
}
