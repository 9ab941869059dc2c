// Stand-in for the host API.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block owner, Map<Property<?>, Object> values) {
    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        return (T) values.get(check(property));
    }

    /**
     * Accepts any value, whereas Minecraft rejects a value that the property does not allow.
     */
    public <T, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(check(property), value);
        return new BlockState(owner, changed);
    }

    public boolean m_60713_(Block block) {
        return owner == block;
    }

    public boolean m_60795_() {
        return owner == Blocks.f_50016_;
    }

    private Property<?> check(Property<?> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot use property " + property + " on a block without it");
        }
        return property;
    }
}
