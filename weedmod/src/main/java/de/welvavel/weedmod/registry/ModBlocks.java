package de.welvavel.weedmod.registry;

import de.welvavel.weedmod.Blocks.WeedPlant;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The supplier runs only when the block registry fires, so WEED_SEEDS must be set by then or get()
 * fails.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "weedmod");

    // The seed item is looked up lazily, since it is registered after this block
    public static final RegistryObject<Block> WEED = BLOCKS.register("weed",
            () -> new WeedPlant(() -> ModItems.WEED_SEEDS.get()));
}
