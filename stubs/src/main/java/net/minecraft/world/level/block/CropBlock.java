// Stand-in for the host API.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class CropBlock extends Block {
    public static final Property<Integer> f_52244_ = new Property<>("age", List.of(0, 1, 2, 3, 4, 5, 6, 7));

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Survival depends only on the block below, whereas Minecraft's crops also need enough
        // light.
        return direction != Direction.DOWN || neighborState.m_60713_(Blocks.f_50093_) ? state : Blocks.f_50016_.m_49966_();
    }

    public int m_7419_() {
        return 7;
    }

    protected static float m_52272_(Block block, BlockGetter level, BlockPos pos) {
        // Always 1.0 here, whereas Minecraft scores the nearby farmland and its moisture.
        return 1.0F;
    }

    protected int m_7125_(Level level) {
        return level.random.m_216339_(2, 5);
    }

    /**
     * Abstract here, whereas Minecraft's version ages the crop by a bonemeal step.
     */
    public abstract void m_52263_(Level level, BlockPos pos, BlockState state);

    protected abstract ItemLike m_6404_();

    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(m_6404_(), 1);
    }
}
