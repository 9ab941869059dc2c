// Stand-in for the host API.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends Item {
    private final Block block;

    public ItemNameBlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /**
     * Sets the block without Minecraft's placement checks.
     */
    public boolean place(Level level, BlockPos pos) {
        return level.m_7731_(pos, block.m_49966_(), 11);
    }
}
