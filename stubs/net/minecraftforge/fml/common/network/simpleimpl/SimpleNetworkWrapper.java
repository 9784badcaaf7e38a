// Stand-in for the host class SimpleNetworkWrapper: the wire to the one client runs in process.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    private final Map<Class<?>, Class<?>> handlers = new HashMap<Class<?>, Class<?>>();
    private final Map<Class<?>, Side> sides = new HashMap<Class<?>, Side>();

    /**
     * The discriminator is ignored, so messages are keyed by class alone.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        handlers.put(message, handler);
        sides.put(message, side);
    }

    /**
     * Ignores the player and drops any reply: it round-trips the bytes and calls a new handler in
     * process, where Forge sends a packet.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        Class<?> handler = handlers.get(message.getClass());
        if (handler == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().getConstructor().newInstance();
            received.fromBytes(buf);
            @SuppressWarnings("unchecked")
            IMessageHandler<IMessage, ?> receiver = (IMessageHandler<IMessage, ?>) handler.getConstructor().newInstance();
            receiver.onMessage(received, new MessageContext(sides.get(message.getClass())));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void sendToAll(IMessage message) {
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            sendTo(message, player);
        }
    }
}
