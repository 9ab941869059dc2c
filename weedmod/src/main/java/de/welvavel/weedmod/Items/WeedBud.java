/*
 * Plain item that adds nothing to its parent Item.
 */
package de.welvavel.weedmod.Items;

import net.minecraft.world.item.Item;

// Basic item WeedBud
public class WeedBud extends Item {
    public WeedBud(Item.Properties properties) {
        super(properties);
    }
}
