// Stand-in for the host API.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

/**
 * Holds only one state, whereas Minecraft keeps every combination of property values.
 */
public class StateDefinition<O, S> {
    private final S first;

    public StateDefinition(S first) {
        this.first = first;
    }

    public S m_61090_() {
        return first;
    }

    public static class Builder<O, S> {
        public final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }
}
