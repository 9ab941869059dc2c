// Stand-in for the host API.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffect effect;
    public final int amplifier;
    public final boolean visible;
    public int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }

    /**
     * The ambient and showIcon flags are dropped, whereas Minecraft keeps both on the instance.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier,
                             boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.visible = visible;
    }

    public int m_19564_() {
        return amplifier;
    }

    @Override
    public String toString() {
        return effect + " x" + (amplifier + 1) + " for " + duration + (visible ? "" : " (hidden)");
    }
}
