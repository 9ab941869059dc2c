package de.welvavel.weedmod.Blocks;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Crop whose seed item comes from a supplier, so the item is resolved only when asked for rather
 * than when the block is built.
 */
public class WeedPlant extends CropBlock {
    private final Supplier<? extends Item> seedSupplier;

    public WeedPlant(Supplier<? extends Item> seedSupplier) {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60910_()
                .m_60977_()
                .m_60966_()
                .m_284180_(MapColor.f_283915_));
        this.seedSupplier = seedSupplier;
    }

    protected Item getBaseSeedId() {
        return seedSupplier.get();
    }

    @Override
    public int m_7419_() {
        // Upper bound for the f_52244_ value. m_49635_ compares against the literal 5, so change
        // both together.
        return 5;
    }

    /**
     * One shape per f_52244_ value 0 to 5: heights 4, 8 and 12, then a full block from value 3 on.
     */
    private static final VoxelShape[] SHAPES = {
            Block.m_49796_(0, 0, 0, 16, 4, 16),
            Block.m_49796_(0, 0, 0, 16, 8, 16),
            Block.m_49796_(0, 0, 0, 16, 12, 16),
            Block.m_49796_(0, 0, 0, 16, 16, 16),
            Block.m_49796_(0, 0, 0, 16, 16, 16),
            Block.m_49796_(0, 0, 0, 16, 16, 16)
    };

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        int age = state.m_61143_(f_52244_);
        // The clamp keeps values past the last entry on the final shape, e.g. 7 maps to index 5.
        return SHAPES[Math.min(age, SHAPES.length - 1)];
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(f_52244_) >= this.m_7419_())
            return;

        float growthChance = m_52272_(this, level, pos);
        // Bound is 25 divided by growthChance, plus 1; e.g. 5.0 gives a bound of 6, a 1-in-6
        // chance. The +1 keeps the bound at least 1 when the quotient truncates to 0.
        if (random.m_188503_((int) (25.0f / growthChance) + 1) != 0)
            return;

        // Advances exactly one step per successful roll.
        int newAge = state.m_61143_(f_52244_) + 1;
        BlockState newState = state.m_61124_(f_52244_, newAge);
        level.m_7731_(pos, newState, 2);
        level.m_7260_(pos, state, newState, 2);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Anything below 5 drops nothing, not even seeds.
        if (state.m_61143_(f_52244_) != 5) {
            return List.of();
        }
        return super.m_49635_(state, builder);
    }

    @Override
    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        int age = state.m_61143_(f_52244_);
        // Adds the m_7125_ result but never passes the cap; e.g. 4 + 3 becomes 5.
        int newAge = Math.min(age + m_7125_(level), this.m_7419_());

        // Already at the cap: skip the block update.
        if (newAge == age) {
            return;
        }

        BlockState newState = state.m_61124_(f_52244_, newAge);
        level.m_7731_(pos, newState, 2);
        level.m_7260_(pos, state, newState, 2);
    }

    @Override
    protected ItemLike m_6404_() {
        return this.getBaseSeedId();
    }
}
