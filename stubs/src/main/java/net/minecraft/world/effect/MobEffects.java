// Stand-in for the host API.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19597_ = effect("minecraft:slowness");
    public static final MobEffect f_19621_ = effect("minecraft:luck");
    public static final MobEffect f_19612_ = effect("minecraft:hunger");
    public static final MobEffect f_19604_ = effect("minecraft:nausea");

    /**
     * Every effect is harmful with color 0 here, unlike Minecraft's.
     */
    private static MobEffect effect(String name) {
        return ForgeRegistries.MOB_EFFECTS.register(name, new MobEffect(MobEffectCategory.HARMFUL, 0));
    }
}
