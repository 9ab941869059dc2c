// Stand-in for the host API.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor, BlockGetter {
    public final boolean f_46443_;
    public final RandomSource random;
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide, long seed) {
        f_46443_ = clientSide;
        random = new RandomSource(seed);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos).equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        // Only the blocks above and below get shape updates here, whereas Minecraft updates all
        // six sides; the neighbor-change calls that Minecraft makes under flag 1 are skipped.
        for (Direction direction : (flags & 16) == 0 ? Direction.values() : new Direction[0]) {
            BlockPos neighbor = direction == Direction.UP ? pos.m_7494_() : pos.m_7495_();
            BlockState old = m_8055_(neighbor);
            BlockState updated = old.owner().m_7417_(old, direction == Direction.UP ? Direction.DOWN : Direction.UP,
                    state, this, neighbor, pos);
            if (updated.m_60795_()) {
                destroyBlock(neighbor);
            } else if (!updated.equals(old)) {
                m_7731_(neighbor, updated, flags);
            }
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        Block.m_49881_(state, this, pos, null, null, null);
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Does nothing here, whereas Minecraft passes the change on to renderers or tracking players.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }
}
