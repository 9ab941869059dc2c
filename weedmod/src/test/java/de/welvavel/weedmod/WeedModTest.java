/*
 * JUnit 5 tests that load the mod once through ModLoader, then check its registrations, the joint,
 * the HIGH effect, the overlay tint, the villager trade and grass seed drops. JUnit builds a new
 * instance for every test, so the level, player and position fields start fresh, while the
 * registries, the event bus and the local player set on Minecraft.m_91087_() are static and carry
 * over. The helpers post an event and hand back what subscribers left: afterTradesEvent the trade
 * map, drawnAfter the vertices drawn, and localPlayer sets up the player drawn for.
 */
package de.welvavel.weedmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferUploader;

import de.welvavel.weedmod.effects.ModEffects;
import de.welvavel.weedmod.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class WeedModTest {
    private final ServerLevel level = new ServerLevel(1);
    private final Level client = new Level(true, 1);
    private final Player player = new Player(level);
    private final BlockPos pos = new BlockPos(10, 64, -3);
    private final MobEffect high = ModEffects.HIGH.get();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(WeedMod.class);
    }

    /**
     * Each requested level gets an empty mutable list for subscribers to fill; the map comes back
     * as they left it.
     */
    private static Map<Integer, List<VillagerTrades.ItemListing>> afterTradesEvent(int... levels) {
        Map<Integer, List<VillagerTrades.ItemListing>> trades = new HashMap<>();
        for (int tradeLevel : levels) {
            trades.put(tradeLevel, new ArrayList<>());
        }
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades));
        return trades;
    }

    private void localPlayer(boolean isHigh) {
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(client);
        if (isHigh) {
            Minecraft.m_91087_().f_91074_.m_7292_(new MobEffectInstance(high, 600, 0));
        }
    }

    private static List<float[]> drawnAfter(VanillaGuiOverlay overlay) {
        // Reset first, so null means this event drew nothing rather than an earlier draw left
        // over.
        BufferUploader.lastDrawn = null;
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(overlay.type()));
        return BufferUploader.lastDrawn;
    }

    @Test
    void loadingRegistersTheModsEntriesAndSubscribesItToGameEvents() {
        assertTrue(ForgeRegistries.BLOCKS.getKeys().contains("weedmod:weed"));
        assertTrue(ForgeRegistries.ITEMS.getKeys().containsAll(List.of("weedmod:weed_seeds", "weedmod:weed_bud")));
        assertTrue(ForgeRegistries.MOB_EFFECTS.getKeys().contains("weedmod:high"));
        Item joint = ForgeRegistries.ITEMS.getValue("weedmod:joint");
        assertEquals(List.of(64, 1, 3), List.of(ForgeRegistries.ITEMS.getValue("weedmod:weed_bud").maxStackSize,
                joint.maxStackSize, joint.maxDamage));

        // A listing added on MinecraftForge.EVENT_BUS shows load registered a subscriber of the
        // mod there.
        assertEquals(1, afterTradesEvent(1).get(1).size());
    }

    @Test
    void smokingGivesTheEffectsAndAPuffAndTheThirdUseBreaksTheJoint() {
        ItemStack stack = new ItemStack(ModItems.JOINT.get(), 1);
        Item joint = stack.getItem();
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        for (int use = 1; use <= 3; use++) {
            assertEquals("CONSUME", joint.m_7203_(level, player, InteractionHand.MAIN_HAND).result());
            assertEquals(UseAnim.SPYGLASS, joint.m_6164_(stack));
            for (int tick = 1; tick <= 32; tick++) {
                // Checked before every tick, so this use's puff appears only after the 32nd tick.
                assertEquals(use - 1, level.particles.size());
                player.tick();
            }
            // Damage runs 1, then 2, then the third point reaches the joint's 3 and the stack
            // breaks, reading empty with damage 0.
            assertEquals(List.of(use % 3, use == 3), List.of(stack.getDamageValue(), stack.isEmpty()));
        }

        assertEquals(InteractionHand.MAIN_HAND, player.brokenHand);
        // Three uses leave one instance per effect, in the order Joint applies them; xN is
        // amplifier plus one, so slowness at 2 shows x3 and luck at 5 x6.
        assertEquals("[weedmod:high x1 for 600, minecraft:slowness x3 for 400, minecraft:luck x6 for 600, "
                + "minecraft:hunger x2 for 400, minecraft:nausea x1 for 200]", player.getActiveEffects().toString());
        // x and z are 0 and y is 0 + 1.62 - 0.3 = 1.32, Joint's 0.3 below eye height, with 15
        // particles.
        assertEquals(new ServerLevel.Particles(ParticleTypes.f_123777_, 0, 1.62F - 0.3, 0, 15), level.particles.get(2));
    }

    @Test
    void onAClientLevelOrForANonPlayerSmokingDoesNothing() {
        ItemStack stack = new ItemStack(ModItems.JOINT.get(), 1);
        Player clientPlayer = new Player(client);
        LivingEntity mob = new LivingEntity(level);
        // A player on the client level fails Joint's server check and a plain LivingEntity fails
        // its Player check; the same stack goes through both.
        stack.getItem().m_5922_(stack, client, clientPlayer);
        stack.getItem().m_5922_(stack, level, mob);

        assertEquals(0, stack.getDamageValue());
        assertTrue(clientPlayer.getActiveEffects().isEmpty() && mob.getActiveEffects().isEmpty());
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void highKeepsAHiddenSlownessOfItsAmplifierAsLongAsItLasts() {
        LivingEntity entity = new LivingEntity(level);
        entity.m_7292_(new MobEffectInstance(high, 100, 1));
        // Checked after every tick until HIGH ends: slowness keeps HIGH's amplifier 1 and stays
        // hidden.
        while (entity.m_21023_(high)) {
            entity.tick();
            MobEffectInstance slowness = entity.m_21124_(MobEffects.f_19597_);
            assertEquals(List.of(1, false), List.of(slowness.amplifier, slowness.visible));
        }
        // m_6584_ answers true at 20 remaining ticks and false at 19, both at amplifier 0.
        assertEquals(List.of(true, false), List.of(high.m_6584_(20, 0), high.m_6584_(19, 0)));
    }

    @Test
    void afterTheVignetteAHighPlayerSeesOnePulsingGreenFullScreenQuad() {
        localPlayer(true);
        // Steps of 7 sample 58 times from 0 to 399, so the alpha is checked at many points of its
        // pulse.
        for (client.gameTime = 0; client.gameTime < 400; client.gameTime += 7) {
            List<float[]> quad = drawnAfter(VanillaGuiOverlay.VIGNETTE);
            // Corners in drawing order over the full 427 by 240 area, bottom left first, since GUI
            // y grows downward.
            float[][] corners = {{0, 240}, {427, 240}, {427, 0}, {0, 0}};
            assertEquals(4, quad.size());
            for (int i = 0; i < 4; i++) {
                float[] vertex = quad.get(i);
                assertEquals(List.of(corners[i][0], corners[i][1], -90F), List.of(vertex[0], vertex[1], vertex[2]));
                assertTrue(vertex[4] > vertex[3] && vertex[4] > vertex[5], "green leads");
                assertTrue(vertex[6] >= 0.15F && vertex[6] <= 0.25F, "alpha " + vertex[6]);
            }
        }
    }

    @Test
    void otherLayersNoPlayerOrNoHighDrawNothing() {
        localPlayer(true);
        // A HIGH player gets nothing after the hotbar; only the vignette layer triggers the tint.
        assertNull(drawnAfter(VanillaGuiOverlay.HOTBAR));
        localPlayer(false);
        assertNull(drawnAfter(VanillaGuiOverlay.VIGNETTE));
        Minecraft.m_91087_().f_91074_ = null;
        assertNull(drawnAfter(VanillaGuiOverlay.VIGNETTE));
    }

    @Test
    void levelOneTradesOfferTwelveToFortyEightBudsForAnEmerald() {
        VillagerTrades.ItemListing listing = afterTradesEvent(1).get(1).get(0);
        RandomSource random = new RandomSource(1);
        MerchantOffer offer = listing.m_213663_(null, random);
        assertEquals("weedmod:weed_bud", offer.costA().getItem().toString());
        assertEquals("1 minecraft:emerald", offer.result().toString());
        assertEquals(List.of(10, 2, 0.05F), List.of(offer.maxUses(), offer.xp(), offer.priceMultiplier()));

        IntSummaryStatistics buds = IntStream.range(0, 500)
                .map(i -> listing.m_213663_(null, random).costA().getCount()).summaryStatistics();
        // Over 500 offers the bud count spans exactly 12 to 48, both ends reached.
        assertEquals(List.of(12, 48), List.of(buds.getMin(), buds.getMax()));
    }

    @Test
    void aTradeListWithoutLevelOneIsLeftAlone() {
        // No level-1 key is added and the level-2 list stays empty; Map.of equals the HashMap by
        // content.
        assertEquals(Map.of(2, List.of()), afterTradesEvent(2));
    }

    @Test
    void breakingGrassOnTheServerDropsASeedAtItsCentreOneTimeInTwenty() {
        for (int i = 0; i < 2000; i++) {
            level.m_7731_(pos, Blocks.f_50034_.m_49966_(), 3);
            ServerPlayerGameMode.destroyBlock(player, pos);
        }

        // At one in twenty, 2000 breaks give about 100 seeds; 50 to 150 leaves room for chance.
        assertTrue(level.entities.size() > 50 && level.entities.size() < 150, level.entities.size() + " seeds");
        // Every seed is a single item at the block centre: 10 + 0.5, 64 + 0.5 and -3 + 0.5 = -2.5.
        level.entities.forEach(seed -> assertEquals("1 weedmod:weed_seeds at (10.5, 64.5, -2.5)", seed.toString()));
    }

    @Test
    void otherBlocksAndTheClientSideDropNoSeeds() {
        for (int i = 0; i < 500; i++) {
            // BreakEvent is posted directly: air on the server and grass on the client, neither of
            // which should yield a seed.
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, Blocks.f_50016_.m_49966_(), player));
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(client, pos, Blocks.f_50034_.m_49966_(),
                    new Player(client)));
        }

        // At one in twenty, 500 tries with no seed would be vanishingly unlikely, so empty lists
        // show no drop chance there.
        assertTrue(level.entities.isEmpty() && client.entities.isEmpty());
    }
}
