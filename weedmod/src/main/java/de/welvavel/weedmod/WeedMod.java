package de.welvavel.weedmod;

import de.welvavel.weedmod.effects.ModEffects;
import de.welvavel.weedmod.registry.ModBlocks;
import de.welvavel.weedmod.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry point that Forge constructs. The seeds are added before ITEMS is registered, since they
 * need the weed block.
 */
@Mod("weedmod")
public class WeedMod {
    public WeedMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.register(ModBlocks.WEED);
        ModItems.ITEMS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
    }
}
