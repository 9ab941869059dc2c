/*
 * Registers a neutral HighEffect as "high" under "weedmod" with colour 0xDAA520, which
 * ClientHighEffectHandler reads through HIGH.get().
 */
package de.welvavel.weedmod.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "weedmod");

    public static final RegistryObject<MobEffect> HIGH =
            EFFECTS.register("high", () -> new HighEffect(MobEffectCategory.NEUTRAL, 0xDAA520));
}
