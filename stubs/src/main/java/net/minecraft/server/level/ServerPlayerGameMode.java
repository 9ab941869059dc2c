// Stand-in for the host API.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

/** The host's order for a player breaking a block. */
public class ServerPlayerGameMode {
    /**
     * The break event's outcome is ignored, whereas Forge skips the break when that event is
     * canceled.
     */
    public static boolean destroyBlock(Player player, BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
        state.owner().m_5707_(level, pos, state, player);
        boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        if (removed) {
            Block.m_49881_(state, level, pos, null, player, player.m_21205_());
        }
        return removed;
    }
}
