// Stand-in for the host API.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    public EnumProperty(String name, Class<T> type) {
        super(name, List.of(type.getEnumConstants()));
    }
}
