// Stand-in for the host API.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    public MobEffect(MobEffectCategory category, int color) {
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /**
     * Always false here, whereas Minecraft ticks hunger and some other effects.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    @Override
    public String toString() {
        return ForgeRegistries.MOB_EFFECTS.getKey(this);
    }
}
