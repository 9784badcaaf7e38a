// Stand-in for the host class AttackEntityEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Extends Event directly; Forge's version extends PlayerEvent.
 */
public class AttackEntityEvent extends Event {

    public final EntityPlayer entityPlayer;
    public final Entity target;

    public AttackEntityEvent(EntityPlayer player, Entity target) {
        this.entityPlayer = player;
        this.target = target;
    }
}
