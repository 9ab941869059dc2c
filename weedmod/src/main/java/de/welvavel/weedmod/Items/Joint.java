package de.welvavel.weedmod.Items;

import de.welvavel.weedmod.effects.ModEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Held-use item. Completing a use applies HIGH, puffs particles and costs one durability.
 */
public class Joint extends Item {
    private final int maxUses;

    public Joint(Item.Properties properties, int maxUses) {
        super(properties);
        this.maxUses = maxUses;
    }

    // Show joint while using
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPYGLASS;
    }

    // Time which it takes to smoke the Joint
    public int m_8105_(ItemStack stack) {
        // Use time in ticks: 32 ticks is 1.6 seconds at 20 ticks per second.
        return 32;
    }

    // Start using the Joint
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19090_(stack);
    }

    // Grant effects after using it
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // Effects and wear apply only on the server and only to players.
        // Runs only when f_46443_ is false and the user is a Player. Otherwise the stack comes
        // back untouched.
        if (!world.f_46443_ && entity instanceof Player player) {
            // 600 ticks, i.e. 30 seconds, at amplifier 0. Reapplying replaces the timer instead of
            // stacking.
            player.m_7292_(new MobEffectInstance(ModEffects.HIGH.get(), 600, 0));
            // Durations are in ticks (400 = 20 s, 600 = 30 s); amplifier n means level n + 1.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 400, 2));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 600, 5));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 400, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0)); // Übelkeit

            if (world instanceof ServerLevel serverLevel) {
                double x = entity.m_20185_();
                // Particles start 0.3 below the m_20186_ plus m_20192_ height.
                double y = entity.m_20186_() + entity.m_20192_() - 0.3;
                double z = entity.m_20189_();
                serverLevel.m_8767_(ParticleTypes.f_123777_,
                        x, y, z, 15, 0.3, 0.2, 0.3, 0.02);
            }

            // Costs one durability; when the stack breaks, the break is shown for the hand in use.
            // One point of damage. The callback receives the player and its m_7655_ hand.
            stack.m_41622_(1, player, (p) -> {
                p.m_21190_(p.m_7655_());
            });
        }
        return stack;
    }
}
