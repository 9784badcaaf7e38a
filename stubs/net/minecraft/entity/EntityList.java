// Stand-in for the host class EntityList.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class EntityList {

    public static final Map<String, Class<? extends Entity>> field_75625_b = new HashMap<String, Class<? extends Entity>>();

    /**
     * Linear scan; Minecraft reads a separate class-to-name map.
     */
    public static String func_75621_b(Entity entity) {
        for (Map.Entry<String, Class<? extends Entity>> entry : field_75625_b.entrySet()) {
            if (entry.getValue() == entity.getClass()) {
                return entry.getKey();
            }
        }
        return null;
    }
}
