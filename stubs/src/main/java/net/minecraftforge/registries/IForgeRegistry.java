// Stand-in for the host API.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class IForgeRegistry<V> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    public V register(String key, V value) {
        entries.put(key, value);
        return value;
    }

    /**
     * Null for unknown keys; Forge's block registry gives air.
     */
    public V getValue(String key) {
        return entries.get(key);
    }

    public String getKey(V value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Set<String> getKeys() {
        return entries.keySet();
    }
}
