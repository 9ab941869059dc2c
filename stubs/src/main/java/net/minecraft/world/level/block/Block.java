// Stand-in for the host API.
package net.minecraft.world.level.block;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    private static final Pattern LOOT_ITEM = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]+)\"");
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        builder.properties.forEach(property -> values.put(property, property.values.get(0)));
        // Builds only the state that holds each property's first value, whereas Minecraft builds
        // every combination.
        f_49792_ = new StateDefinition<>(new BlockState(this, values));
        m_49959_(f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /**
     * Drops one of each item named in the loot-table JSON and ignores conditions and counts,
     * whereas Minecraft runs the full loot table.
     */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        String key = ForgeRegistries.BLOCKS.getKey(this);
        InputStream in = key == null ? null
                : getClass().getResourceAsStream("/data/" + key.replace(":", "/loot_tables/blocks/") + ".json");
        if (in == null) {
            return List.of();
        }
        try (Scanner table = new Scanner(in)) {
            return table.findAll(LOOT_ITEM).map(item -> new ItemStack(ForgeRegistries.ITEMS.getValue(item.group(1)), 1))
                    .toList();
        }
    }

    /**
     * Spawns drops at the exact block center, whereas Minecraft adds a random offset and runs
     * after-break effects such as experience.
     */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, Object blockEntity,
                                Entity entity, ItemStack tool) {
        for (ItemStack drop : state.owner().m_49635_(state, new LootParams.Builder())) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5, drop));
        }
    }
}
