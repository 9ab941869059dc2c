// Stand-in for the host API.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) {
        super(level);
    }

    /**
     * Always false here, whereas Minecraft asks the player's game mode.
     */
    public boolean m_7500_() {
        return false;
    }

    @Override
    public float m_20192_() {
        return 1.62F;
    }
}
