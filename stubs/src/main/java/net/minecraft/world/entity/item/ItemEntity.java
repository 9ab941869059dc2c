// Stand-in for the host API.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    /**
     * Starts motionless, whereas Minecraft's constructor gives the item a random push.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level);
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }

    public ItemStack getItem() {
        return stack;
    }

    @Override
    public String toString() {
        return stack + " at (" + x + ", " + y + ", " + z + ")";
    }
}
