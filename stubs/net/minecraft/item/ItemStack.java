// Stand-in for the host class ItemStack.
package net.minecraft.item;

public class ItemStack {

    private final Item item;
    private final int meta;

    /**
     * Drops the size; Minecraft keeps it as stackSize.
     */
    public ItemStack(Item item, int size, int meta) {
        this.item = item;
        this.meta = meta;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }

    public String func_82833_r() {
        return item.displayName;
    }
}
