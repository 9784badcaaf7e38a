// Stand-in for the host class FMLInitializationEvent.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
