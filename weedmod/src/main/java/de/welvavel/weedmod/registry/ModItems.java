/*
 * Registers the mod's items in a Forge DeferredRegister under the "weedmod" namespace; WEED_BUD
 * and JOINT are queued when the class loads, while WEED_SEEDS is queued only by register() and
 * stays null until then. Each supplier runs later, when the registry fires.
 */
package de.welvavel.weedmod.registry;

import de.welvavel.weedmod.Items.Joint;
import de.welvavel.weedmod.Items.WeedBud;
import de.welvavel.weedmod.Items.WeedSeed;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "weedmod");

    // Set by register(), which needs the weed block to place the seeds
    public static RegistryObject<Item> WEED_SEEDS;
    /**
     * weedBlock.get() runs inside the supplier, not here, so the block only has to exist when the
     * item registry fires.
     */
    public static void register(RegistryObject<Block> weedBlock) {
        WEED_SEEDS = ITEMS.register("weed_seeds",
                () -> new WeedSeed(weedBlock.get(), new Item.Properties()));
    }

    public static final RegistryObject<Item> WEED_BUD = ITEMS.register("weed_bud",
            () -> new WeedBud(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> JOINT = ITEMS.register("joint",
            () -> new Joint(new Item.Properties().m_41487_(1).m_41503_(3), 3));
}
