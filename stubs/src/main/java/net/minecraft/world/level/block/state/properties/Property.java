// Stand-in for the host API.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T> {
    private final String name;
    public final List<T> values;

    public Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    /**
     * Returns only the name here, while the game's Property also lists its value class and values.
     */
    @Override
    public String toString() {
        return name;
    }
}
