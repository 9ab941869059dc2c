// Stand-in for the host API.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    /**
     * Every setter returns this and stores nothing, unlike Minecraft's.
     */
    public static class Properties {
        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60910_() {
            return this;
        }

        public Properties m_60977_() {
            return this;
        }

        public Properties m_60966_() {
            return this;
        }

        public Properties m_284180_(MapColor color) {
            return this;
        }
    }
}
