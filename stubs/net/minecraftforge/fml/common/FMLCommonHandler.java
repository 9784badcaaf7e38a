// Stand-in for the host class FMLCommonHandler.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {

    private static final FMLCommonHandler handler = new FMLCommonHandler();

    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return handler;
    }

    public EventBus bus() {
        return bus;
    }
}
