// Stand-in for the host API.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = new ItemStack[2];
    private InteractionHand usedHand;
    private ItemStack useItem;
    private int useRemaining;
    public InteractionHand brokenHand;

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useItem = m_21120_(hand);
        useRemaining = useItem.getItem().m_8105_(useItem);
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_21190_(InteractionHand hand) {
        brokenHand = hand;
    }

    /**
     * A weaker or shorter effect is refused and a stronger one replaces the old, whereas Minecraft
     * merges them and keeps the old one as a hidden effect.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect);
        if (old != null && (old.amplifier > effect.amplifier
                || old.amplifier == effect.amplifier && old.duration >= effect.duration)) {
            return false;
        }
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    /**
     * No Forge events fire here when an effect expires or item use finishes, unlike Minecraft with
     * Forge.
     */
    public void tick() {
        for (MobEffectInstance effect : List.copyOf(effects.values())) {
            if (effect.effect.m_6584_(effect.duration, effect.amplifier)) {
                effect.effect.m_6742_(this, effect.amplifier);
            }
            if (--effect.duration <= 0) {
                effects.remove(effect.effect, effect);
            }
        }
        if (useItem == null || --useRemaining > 0) {
            return;
        }
        setItemInHand(usedHand, useItem.getItem().m_5922_(useItem, m_9236_(), this));
        useItem = null;
    }
}
