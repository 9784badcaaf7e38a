// Stand-in for the host class RegistryNamespaced.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> {

    private final Map<K, V> objects = new HashMap<K, V>();
    private final Map<V, K> names = new HashMap<V, K>();

    public void func_82595_a(K key, V value) {
        objects.put(key, value);
        names.put(value, key);
    }

    public V func_82594_a(K key) {
        return objects.get(key);
    }

    public K func_177774_c(V value) {
        return names.get(value);
    }

    public K getNameForObject(V value) {
        return func_177774_c(value);
    }

    /**
     * Live, modifiable key view; Minecraft wraps it unmodifiable.
     */
    public Set<K> func_148742_b() {
        return objects.keySet();
    }
}
