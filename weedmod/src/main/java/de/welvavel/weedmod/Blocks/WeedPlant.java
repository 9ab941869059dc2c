/*
 * A crop block that fills two stacked positions: a lower half that grows, and an upper half that
 * appears at age 3 and copies the lower half's age. Random ticks and applied growth only advance
 * the lower half, and they give up when the space above holds a different block. After that they
 * write the upper half or bring its age into line. Neighbour updates turn a half into air when its
 * partner is missing. Breaking either half clears both, and loot comes only from a lower half at
 * age 5.
 */
package de.welvavel.weedmod.Blocks;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WeedPlant extends CropBlock {
    /**
     * HALF tells the two stacked positions apart; the default state starts as LOWER.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    /**
     * Kept as a supplier and only resolved when getBaseSeedId is called.
     */
    private final Supplier<? extends Item> seedSupplier;

    /**
     * Lower-half outline by age, in sixteenths of a block: 4, 8 and 12, then full from age 3 on,
     * when the upper half carries the rest of the height.
     */
    private static final VoxelShape[] LOWER_SHAPES = new VoxelShape[]{
            Block.m_49796_(0, 0, 0, 16, 4, 16),
            Block.m_49796_(0, 0, 0, 16, 8, 16),
            Block.m_49796_(0, 0, 0, 16, 12, 16),
            Block.m_49796_(0, 0, 0, 16, 16, 16),
            Block.m_49796_(0, 0, 0, 16, 16, 16),
            Block.m_49796_(0, 0, 0, 16, 16, 16),
    };

    /**
     * Upper-half outline by age; growth first creates an upper half at age 3, giving 12/16, then
     * 14/16 at ages 4 and 5.
     */
    private static final VoxelShape[] UPPER_SHAPES = new VoxelShape[]{
            Block.m_49796_(0, 0, 0, 16, 4, 16),
            Block.m_49796_(0, 0, 0, 16, 6, 16),
            Block.m_49796_(0, 0, 0, 16, 8, 16),
            Block.m_49796_(0, 0, 0, 16, 12, 16),
            Block.m_49796_(0, 0, 0, 16, 14, 16),
            Block.m_49796_(0, 0, 0, 16, 14, 16),
    };

    public WeedPlant(Supplier<? extends Item> seedSupplier) {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60910_()
                .m_60977_()
                .m_60966_()
                .m_284180_(MapColor.f_283915_)
        );
        this.seedSupplier = seedSupplier;
        // Default state is age 0, lower half; f_52244_ is the parent crop's age property.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(this.f_52244_, 0).m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    // Gets the block's seed item
    protected Item getBaseSeedId() {
        return this.seedSupplier.get();
    }

    // From age 3 the upper half needs the space above: air or this plant's own upper half.
    private boolean hasRoomAbove(Level level, BlockPos pos) {
        BlockState aboveState = level.m_8055_(pos.m_7494_());
        // Returns false for any other block, which holds the plant at age 2 until that space
        // changes.
        return aboveState.m_60795_() || aboveState.m_60713_(this);
    }

    public int m_7419_() {
        // Both growth paths, m_213898_ and m_52263_, stop at this value, so age 5 is the fully
        // grown stage.
        return 5;
    }

    // Register properties
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // HALF must be registered here because the constructor's default state and the growth code
        // set it on every state they build.
        builder.m_61104_(HALF);
    }

    // Gets the shape behaviour of the block, to display like other crop plants
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Math.min clamps the age to the last index, so any age of 5 or more uses entry 5.
        int age = (Integer) state.m_61143_(this.f_52244_);
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            return UPPER_SHAPES[Math.min(age, UPPER_SHAPES.length - 1)];
        } else {
            return LOWER_SHAPES[Math.min(age, LOWER_SHAPES.length - 1)];
        }
    }

    // Random growth tick: grows the lower half and keeps the upper half in sync
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The upper half never grows on its own tick; the lower half drives both, otherwise growth
        // would count twice.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            return;
        }

        int age = (Integer) state.m_61143_(this.f_52244_);
        if (age >= this.m_7419_()) {
            return;
        }

        float growthChance = m_52272_(this, level, pos);
        // The roll succeeds only when it returns 0, e.g. chance 5 gives bound 6 (one tick in six)
        // and chance 1 gives bound 26.
        if (random.m_188503_((int) (25.0F / growthChance) + 1) != 0) {
            return;
        }

        int newAge = age + 1;
        // Reaching age 3 needs the space above; when blocked, the tick passes with no change.
        if (newAge >= 3 && !hasRoomAbove(level, pos)) {
            return;
        }
        BlockState newState = (BlockState) state.m_61124_(this.f_52244_, newAge);
        level.m_7731_(pos, newState, 2);

        if (newAge >= 3) {
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = level.m_8055_(abovePos);
            // An existing upper half is rewritten only if its age differs, e.g. lower 4 with upper
            // 3 sets upper to 4; otherwise a new upper half is placed in the free space.
            if (aboveState.m_60713_(this) && aboveState.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
                if ((Integer) aboveState.m_61143_(this.f_52244_) != newAge) {
                    level.m_7731_(abovePos, (BlockState) aboveState.m_61124_(this.f_52244_, newAge), 2);
                }
            } else {
                BlockState upperState = (BlockState) ((BlockState) this.m_49966_().m_61124_(this.f_52244_, newAge)).m_61124_(HALF, DoubleBlockHalf.UPPER);
                level.m_7731_(abovePos, upperState, 2);
            }
            // aboveState was read before the write, so this reports the old and new state of the
            // upper position.
            level.m_7260_(abovePos, aboveState, level.m_8055_(abovePos), 2);
        }
        // The lower position's change is reported last, with the state read at the start of the
        // tick as the old value.
        level.m_7260_(pos, state, newState, 2);
    }

    // Breaks the other part too.
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // When f_46443_ is true the parent handles the break alone; loot and clearing of both
        // halves run only when it is false.
        if (level.f_46443_) {
            super.m_5707_(level, pos, state, player);
            return;
        }

        // The lower half alone yields the loot, dropped with the player's held item, then both
        // halves are cleared with flag 3.
        // The lower one goes first: clearing the upper one first would leave the lower one to its
        // shape update, which would drop its loot a second time.
        if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            // When m_7500_ is true no loot drops, yet both halves are still cleared.
            if (!player.m_7500_()) {
                Block.m_49881_(state, level, pos, null, player, player.m_21205_());
            }
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            BlockPos above = pos.m_7494_();
            BlockState aboveState = level.m_8055_(above);
            // Only this plant's own upper half is cleared; any other block above is left in place.
            if (aboveState.m_60713_(this) && aboveState.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
                level.m_7731_(above, Blocks.f_50016_.m_49966_(), 3);
            }
        } else {
            // Breaking the upper half takes loot from the lower half's state, so the age-5 rule in
            // m_49635_ decides it.
            BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            if (belowState.m_60713_(this) && belowState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                if (!player.m_7500_()) {
                    Block.m_49881_(belowState, level, below, null, player, player.m_21205_());
                }
                level.m_7731_(below, Blocks.f_50016_.m_49966_(), 3);
            }
            // The upper position is cleared even when no matching lower half was found below.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    // Drops only from the fully grown lower half
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Only age 5 drops anything; keep in step with m_7419_.
        // Anything below 5 drops nothing, not even seeds.
        if ((Integer) state.m_61143_(this.f_52244_) != 5) {
            // For example, age 4 returns an empty list.
            return List.of();
        }
        // Even at age 5 the upper half yields nothing, so one plant drops one set of loot.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            return List.of();
        }

        // A fully grown lower half gets the parent crop's loot.
        return super.m_49635_(state, builder);
    }

    // Prevents floating and broken parts
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = (DoubleBlockHalf) state.m_61143_(HALF);

        // A lower half at age 3 or more turns to air when the block above is no longer this
        // plant's upper half, e.g. after the upper half is removed.
        if (direction == Direction.UP && half == DoubleBlockHalf.LOWER && (Integer) state.m_61143_(this.f_52244_) >= 3) {
            if (!neighborState.m_60713_(this) || neighborState.m_61143_(HALF) != DoubleBlockHalf.UPPER) {
                return Blocks.f_50016_.m_49966_();
            }
        }
        if (direction == Direction.DOWN && half == DoubleBlockHalf.UPPER) {
            // An upper half with no matching lower half below turns to air, so it never floats.
            if (!neighborState.m_60713_(this) || neighborState.m_61143_(HALF) != DoubleBlockHalf.LOWER) {
                return Blocks.f_50016_.m_49966_();
            }
        }
        // The lower half also needs the ground that a crop stands on.
        if (half == DoubleBlockHalf.LOWER) {
            return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
        }

        // The upper half keeps its state for every other direction, since it has no ground check.
        return state;
    }

    // Applied growth (e.g. bone meal), grows both parts of the plant
    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        // Growth applied to the upper half is passed down to the lower half, so both halves grow
        // along a single path.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockPos belowPos = pos.m_7495_();
            BlockState belowState = level.m_8055_(belowPos);
            if (belowState.m_60713_(this) && belowState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                m_52263_(level, belowPos, belowState);
            }
            return;
        }

        int age = (Integer) state.m_61143_(this.f_52244_);
        // The step from m_7125_ is capped at m_7419_, e.g. age 2 plus 4 gives 5; at age 5 the sum
        // is capped back to 5, so nothing changes.
        int newAge = Math.min(age + this.m_7125_(level), this.m_7419_());
        if (newAge == age) {
            return;
        }
        // A blocked space cancels the whole step, e.g. age 1 plus 3 would reach 4, so the plant
        // stays at 1 instead of stopping at 2.
        if (newAge >= 3 && !hasRoomAbove(level, pos)) {
            return;
        }

        BlockState newState = (BlockState) state.m_61124_(this.f_52244_, newAge);
        level.m_7731_(pos, newState, 2);

        if (newAge >= 3) {
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = level.m_8055_(abovePos);
            if (aboveState.m_60713_(this) && aboveState.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
                if ((Integer) aboveState.m_61143_(this.f_52244_) != newAge) {
                    level.m_7731_(abovePos, (BlockState) aboveState.m_61124_(this.f_52244_, newAge), 2);
                }
            } else {
                BlockState upperState = (BlockState) ((BlockState) this.m_49966_().m_61124_(this.f_52244_, newAge)).m_61124_(HALF, DoubleBlockHalf.UPPER);
                level.m_7731_(abovePos, upperState, 2);
            }
            level.m_7260_(abovePos, aboveState, level.m_8055_(abovePos), 2);
        }
        level.m_7260_(pos, state, newState, 2);
    }

    // Client-side animation tick only for the lower half
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            // Only the lower half runs the parent's animation tick, so the two-block plant
            // produces it once.
            super.m_214162_(state, level, pos, random);
        }
    }

    // Seed item of this plant
    protected ItemLike m_6404_() {
        // The seed item comes from the supplier passed to the constructor.
        return getBaseSeedId();
    }
}
