/*
 * Block-tied item that hands its block and properties unchanged to ItemNameBlockItem and adds no
 * behaviour of its own.
 */
package de.welvavel.weedmod.Items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Block;

// Basic item WeedSeed
public class WeedSeed extends ItemNameBlockItem {
    public WeedSeed(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
