/*
 * Defines the HIGH effect, which adds MobEffects.f_19597_ at the same amplifier on the ticks that
 * m_6584_ selects.
 */
package de.welvavel.weedmod.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class HighEffect extends MobEffect {
    public HighEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The 40 duration outlasts the 10-step interval, so successive applications overlap.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, amplifier, true, false, false));
    }

    @Override public boolean m_6584_(int duration, int amplifier) {
        int interval = 10;
        // This is true for durations 40, 30, 20 and so on.
        return duration % interval == 0;
    }
}
