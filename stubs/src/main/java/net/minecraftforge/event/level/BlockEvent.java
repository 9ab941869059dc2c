// Stand-in for the host API.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {
    /**
     * Cannot be canceled here, unlike Forge's.
     */
    public record BreakEvent(Level getLevel, BlockPos getPos, BlockState getState, Player getPlayer) {
    }
}
