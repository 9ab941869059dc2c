/*
 * Two Forge event handlers: one adds a novice villager offer trading a random count of weed buds
 * for one Items.f_42616_, and one drops a single weed seed when a Blocks.f_50034_ block is broken.
 * Both read ModItems entries, so WEED_SEEDS must already be set when a matching break arrives.
 */
package de.welvavel.weedmod.registry;

import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "weedmod")
public class ModVillagerTrades {

    @SubscribeEvent
    public static void addWeedTrades(VillagerTradesEvent event) {
        // The map key is the villager level, and level 1 is the first tier; get returns null when
        // no list is present for that level.
        List<VillagerTrades.ItemListing> level1Trades = event.getTrades().get(1);



        if (level1Trades != null) {
            // The lambda runs each time an offer is built, so every offer rolls its own bud count;
            // the offer allows 10 uses, gives 2 experience, and has a 0.05 price multiplier.
            level1Trades.add((trader, random) -> new MerchantOffer(
                    new ItemStack(ModItems.WEED_BUD.get(), random.m_216339_(12, 48)),
                    new ItemStack(Items.f_42616_, 1),
                    10,
                    2,
                    0.05f
            ));
        }
    }

    // Breaking grass on the server drops weed seeds with a 5% chance
    @SubscribeEvent
    public static void onGrassBreak(BlockEvent.BreakEvent event) {
        Random random = new Random();
        // nextFloat(0, 100) falls in [0, 100), so values below 5 make up 5% of the range: a roll
        // of 4.9 drops a seed and 5.0 does not.
        if (!event.getLevel().m_5776_() &&
                event.getState().m_60713_(Blocks.f_50034_) && random.nextFloat(0, 100) < 5) {

            // Adding 0.5 on each axis centres the drop in the broken block: a block at (10, 64,
            // -3) spawns the seed at (10.5, 64.5, -2.5).
            ItemEntity drop = new ItemEntity(event.getPlayer().m_9236_(),
                    event.getPos().m_123341_() + 0.5,
                    event.getPos().m_123342_() + 0.5,
                    event.getPos().m_123343_() + 0.5,
                    new ItemStack(ModItems.WEED_SEEDS.get(), 1));

            event.getLevel().m_7967_(drop);
        }
    }
}
