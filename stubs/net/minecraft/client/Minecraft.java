// Stand-in for the host class Minecraft (the one client).
package net.minecraft.client;

import net.minecraft.world.World;

public class Minecraft {

    private static final Minecraft client = new Minecraft();

    public World field_71441_e = new World(true, null, null);

    public static Minecraft func_71410_x() {
        return client;
    }

    public void func_152344_a(Runnable task) {
        task.run();
    }
}
