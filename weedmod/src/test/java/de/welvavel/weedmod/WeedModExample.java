/*
 * Plays the game's side in one main method and prints each result. ModLoader.load builds the mod
 * and fills the registries; then, on one shared LEVEL, a plant at POS is grown and broken over
 * three rounds, a joint is smoked until it breaks, HIGH runs out on a bare player, the overlay is
 * drawn, the trade list is filled and grass is broken for seeds. Each step reads what earlier ones
 * left in LEVEL, so the order matters.
 */
package de.welvavel.weedmod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferUploader;

import de.welvavel.weedmod.Blocks.WeedPlant;
import de.welvavel.weedmod.effects.ModEffects;
import de.welvavel.weedmod.registry.ModBlocks;
import de.welvavel.weedmod.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Does the host's part through the stand-in: loads the mod, plays each job once, prints what came back. */
public class WeedModExample {
    private static final ServerLevel LEVEL = new ServerLevel(42);
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    public static void main(String[] args) throws Exception {
        // Must run first: every RegistryObject read below throws until this has filled its value.
        ModLoader.load(WeedMod.class);
        System.out.println("Load: blocks " + ForgeRegistries.BLOCKS.getKeys() + ", effects "
                + ForgeRegistries.MOB_EFFECTS.getKeys());
        for (String key : ForgeRegistries.ITEMS.getKeys()) {
            Item item = ForgeRegistries.ITEMS.getValue(key);
            System.out.println("  item " + key + ": stacks to " + item.maxStackSize + ", durability " + item.maxDamage);
        }

        Player player = new Player(LEVEL);
        WeedPlant plant = (WeedPlant) ModBlocks.WEED.get();
        BlockPos above = POS.m_7494_();
        // Only age 5 has loot, so breaking the round that stops at 3 drops nothing.
        for (int grownTo : new int[]{5, 5, 3}) {
            ((ItemNameBlockItem) ModItems.WEED_SEEDS.get()).place(LEVEL, POS);
            System.out.println("Plant: " + plant() + "; pick-block gives " + plant.m_7397_(LEVEL, POS, LEVEL.m_8055_(POS)));
            int ticks = 0;
            // Random ticks take the plant only to age 3, the step that places the upper half;
            // ticks counts every roll, failed ones too, so it varies with the level's random.
            for (; age() < Math.min(grownTo, 3); ticks++) {
                plant.m_213898_(LEVEL.m_8055_(POS), LEVEL, POS, LEVEL.random);
            }
            System.out.println("Grow: " + ticks + " random ticks: " + plant());
            // WeedPlant returns at once for an upper half, so this tick changes neither half.
            plant.m_213898_(LEVEL.m_8055_(above), LEVEL, above, LEVEL.random);
            // Bone meal on the upper half is forwarded to the lower one, each call adding m_7125_
            // capped at 5; in the round to 3 it never runs.
            while (age() < grownTo) {
                plant.m_52263_(LEVEL, above, LEVEL.m_8055_(above));
                System.out.println("Bone meal on the upper half: " + plant());
            }
            // Chosen from the previous round's drops before the clear: round one, with none yet,
            // breaks the upper half; once that has dropped loot, rounds two and three break the
            // lower half.
            BlockPos broken = LEVEL.entities.isEmpty() ? above : POS;
            LEVEL.entities.clear();
            ServerPlayerGameMode.destroyBlock(player, broken);
            System.out.println("Break at y " + broken.m_123342_() + ": " + plant() + ", drops " + LEVEL.entities);
        }

        Item joint = ModItems.JOINT.get();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(joint, 1));
        for (int use = 1; use <= 3; use++) {
            ItemStack stack = player.m_21205_();
            System.out.println("Smoke: " + joint.m_7203_(LEVEL, player, InteractionHand.MAIN_HAND).result() + " a "
                    + joint.m_8105_(stack) + "-tick use, pose " + joint.m_6164_(stack));
            // 32 ticks match m_8105_, so the use finishes within them and the joint takes one
            // point of wear.
            for (int tick = 0; tick < 32; tick++) {
                player.tick();
            }
            // One particle record per finished use, so use - 1 is this one's; after the third the
            // stack is empty.
            System.out.println("  effects " + player.getActiveEffects() + "\n  particles " + LEVEL.particles.get(use - 1)
                    + "\n  stack " + stack + ", damage " + stack.getDamageValue()
                    + (stack.isEmpty() ? ", broken in " + player.brokenHand : ""));
        }

        Player high = new Player(LEVEL);
        high.m_7292_(new MobEffectInstance(ModEffects.HIGH.get(), 25, 0));
        // Printing comes before each tick, so lines appear at 0, 5, 10, 15, 20 and 25 ticks
        // elapsed.
        for (int tick = 0; tick <= 25; tick++, high.tick()) {
            System.out.print(tick % 5 == 0 ? "HIGH alone after " + tick + " ticks: " + high.getActiveEffects() + "\n" : "");
        }

        Level client = new Level(true, 1);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(client);
        Minecraft.m_91087_().f_91074_.m_7292_(new MobEffectInstance(ModEffects.HIGH.get(), 600, 0));
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.VIGNETTE.type()));
        // Each vertex is x, y, z, then red, green, blue and alpha.
        for (float[] v : BufferUploader.lastDrawn) {
            System.out.printf("Tint: vertex (%.0f, %.0f, %.0f) rgba (%.3f, %.3f, %.3f, %.3f)%n",
                    v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
        }

        List<VillagerTrades.ItemListing> levelOne = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(Map.of(1, levelOne, 2, new ArrayList<>())));
        System.out.println("Trade: " + levelOne.size() + " level-1 listing: " + levelOne.get(0).m_213663_(null, LEVEL.random));

        LEVEL.entities.clear();
        BlockPos grass = new BlockPos(10, 64, -3);
        for (int i = 0; i < 400; i++) {
            LEVEL.m_7731_(grass, Blocks.f_50034_.m_49966_(), 3);
            ServerPlayerGameMode.destroyBlock(player, grass);
        }
        System.out.println("Grass: 400 broken, " + LEVEL.entities.size() + " seeds dropped, the first "
                + LEVEL.entities.get(0));
    }

    private static int age() {
        return LEVEL.m_8055_(POS).m_61143_(WeedPlant.f_52244_);
    }

    private static String plant() {
        List<String> halves = new ArrayList<>();
        for (BlockState state : List.of(LEVEL.m_8055_(POS), LEVEL.m_8055_(POS.m_7494_()))) {
            // Height is the shape's top times 16, in pixels: at age 3 the lower half gives 16.0
            // and the upper 12.0; any block that is not a WeedPlant shows as air.
            halves.add(state.owner() instanceof WeedPlant plant
                    ? state.values() + " height " + plant.m_5940_(state, LEVEL, POS, null).maxY() * 16 : "air");
        }
        return String.join(" under ", halves);
    }
}
