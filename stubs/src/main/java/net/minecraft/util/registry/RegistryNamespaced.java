// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for the game: a registry of objects by name, in the order they were put. */
public class RegistryNamespaced<K, V> {
    private final Map<K, V> objects = new LinkedHashMap<>();

    public void func_82595_a(K key, V value) { // putObject
        objects.put(key, value);
    }

    public V func_82594_a(K key) { // getObject
        return objects.get(key);
    }

    /**
     * Live and changeable here; the game's set is read-only.
     */
    public Set<K> func_148742_b() { // getKeys
        return objects.keySet();
    }
}
