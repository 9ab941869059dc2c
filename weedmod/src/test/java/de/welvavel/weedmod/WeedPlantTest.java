/*
 * Checks a plant block that stands as a lower half and, from age 3 up to its cap of 5, also as an
 * upper half above it. Each test builds states with state, lower and upper, places them with
 * plantOfAge, acts on the block or level, then compares both positions through bothHalves. JUnit
 * makes a new instance per test, so each test gets its own fresh level, while load fills the mod
 * registries once beforehand. rolls fixes random outcomes so growth can be asserted exactly.
 */
package de.welvavel.weedmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.welvavel.weedmod.Blocks.WeedPlant;
import de.welvavel.weedmod.registry.ModBlocks;
import de.welvavel.weedmod.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.fml.ModLoader;

class WeedPlantTest {
    private static final BlockState AIR = Blocks.f_50016_.m_49966_();
    /**
     * An instance field, so it is rebuilt for every test and blocks placed in one test never reach
     * another.
     */
    private final ServerLevel level = new ServerLevel(1);
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final BlockPos above = pos.m_7494_();
    private final WeedPlant plant = (WeedPlant) ModBlocks.WEED.get();

    @BeforeAll
    static void load() throws Exception {
        // Static, so it runs before any test instance exists and before the plant field looks up
        // ModBlocks.WEED.
        ModLoader.load(WeedMod.class);
    }

    private BlockState state(int age, DoubleBlockHalf half) {
        // Starts from the block's default state, sets the age, then the half, so tests can name
        // any age from 0 to 5 on either half.
        return plant.m_49966_().m_61124_(WeedPlant.f_52244_, age).m_61124_(WeedPlant.HALF, half);
    }

    private BlockState lower(int age) {
        return state(age, DoubleBlockHalf.LOWER);
    }

    private BlockState upper(int age) {
        return state(age, DoubleBlockHalf.UPPER);
    }

    private void plantOfAge(int age) {
        level.m_7731_(pos, lower(age), 16);
        // Only ages 3 and up get an upper half; younger plants leave air above, so age 2 gives
        // [lower(2), AIR].
        level.m_7731_(above, age >= 3 ? upper(age) : AIR, 16);
    }

    private List<BlockState> bothHalves() {
        return List.of(level.m_8055_(pos), level.m_8055_(above));
    }

    /** Every growth roll comes up as the given number. */
    private static RandomSource rolls(int roll) {
        // Overrides m_188503_ to ignore its bound and always return the fixed roll; in these tests
        // 0 lets growth happen and 1 does not.
        return new RandomSource(0) {
            @Override
            public int m_188503_(int bound) {
                return roll;
            }
        };
    }

    @Test
    void seedsPlantAYoungLowerHalfThatPicksAsSeeds() {
        ((ItemNameBlockItem) ModItems.WEED_SEEDS.get()).place(level, pos);

        assertEquals(lower(0), level.m_8055_(pos));
        assertEquals("1 weedmod:weed_seeds", plant.m_7397_(level, pos, level.m_8055_(pos)).toString());
    }

    @Test
    void eachSuccessfulRollGrowsOneAgeUpToFiveWithAnUpperHalfFromThree() {
        plantOfAge(0);
        // Six ticks against a cap of five: tick 6 still expects age 5, and tick 3 is the first to
        // add upper(3) above.
        for (int tick = 1; tick <= 6; tick++) {
            plant.m_213898_(level.m_8055_(pos), level, pos, rolls(0));
            int age = Math.min(tick, 5);
            assertEquals(List.of(lower(age), age >= 3 ? upper(age) : AIR), bothHalves());
        }
    }

    @Test
    void aFailedRollATickOnTheUpperHalfOrABlockAboveGrowsNothing() {
        plantOfAge(3);
        plant.m_213898_(lower(3), level, pos, rolls(1));
        // Ticking the upper half with the passing roll 0 still changes nothing; only the lower
        // half drives growth.
        plant.m_213898_(upper(3), level, above, rolls(0));

        assertEquals(List.of(lower(3), upper(3)), bothHalves());

        BlockState grass = Blocks.f_50034_.m_49966_();
        plantOfAge(2);
        // Grass sits where age 3 would need its upper half, so neither the tick nor m_52263_
        // advances the age-2 plant.
        level.m_7731_(above, grass, 16);
        plant.m_213898_(lower(2), level, pos, rolls(0));
        plant.m_52263_(level, pos, lower(2));
        assertEquals(List.of(lower(2), grass), bothHalves());
    }

    @Test
    void boneMealOnTheUpperHalfGrowsBothHalvesCappedAtFiveAndWritesNothingThere() {
        plantOfAge(3);
        // Called on the upper position, it still rewrites both halves, taking age 3 straight to 5.
        plant.m_52263_(level, above, upper(3));
        assertEquals(List.of(lower(5), upper(5)), bothHalves());

        level.m_7731_(above, AIR, 16);
        // With air above, the age-5 lower half stays as it is and no upper half is written back.
        plant.m_52263_(level, pos, lower(5));
        assertEquals(List.of(lower(5), AIR), bothHalves());
    }

    @Test
    void outlineHeightsFollowAgeAndHalf() {
        double[][] heights = {{4, 8, 12, 16, 16, 16}, {4, 6, 8, 12, 14, 14}};
        for (int age = 0; age <= 5; age++) {
            // maxY is in block units, so times 16 gives pixels: a lower half at age 2 is 12 tall,
            // an upper half at age 3 also 12.
            assertEquals(heights[0][age], plant.m_5940_(lower(age), level, pos, null).maxY() * 16);
            assertEquals(heights[1][age], plant.m_5940_(upper(age), level, above, null).maxY() * 16);
        }
    }

    @Test
    void breakingEitherHalfClearsBothAndOnlyAGrownPlantDropsItsLootOnce() {
        Player player = new Player(level);
        for (BlockPos broken : List.of(pos, above)) {
            plantOfAge(5);
            // Emptying the entity list first lets the assertion see only drops from this break.
            level.entities.clear();
            ServerPlayerGameMode.destroyBlock(player, broken);

            assertEquals(List.of(AIR, AIR), bothHalves());
            // Either half yields exactly one bud and one seed item at the lower half's centre, so
            // removing the partner half adds no second set.
            assertEquals("[1 weedmod:weed_bud at (0.5, 64.5, 0.5), 1 weedmod:weed_seeds at (0.5, 64.5, 0.5)]",
                    level.entities.toString());
        }
        // One age short of grown, both halves still vanish but the entity list stays empty.
        plantOfAge(4);
        level.entities.clear();
        ServerPlayerGameMode.destroyBlock(player, pos);

        assertEquals(List.of(AIR, AIR), bothHalves());
        assertEquals(List.of(), level.entities);
    }

    @Test
    void aHalfWithoutItsPartnerOrItsGroundTurnsToAir() {
        // A half whose partner position reports air becomes air, except a lower half below age 3,
        // which has no partner yet.
        assertEquals(AIR, plant.m_7417_(upper(3), Direction.DOWN, AIR, level, above, pos));
        assertEquals(upper(3), plant.m_7417_(upper(3), Direction.DOWN, lower(3), level, above, pos));
        assertEquals(AIR, plant.m_7417_(lower(3), Direction.UP, AIR, level, pos, above));
        assertEquals(lower(3), plant.m_7417_(lower(3), Direction.UP, upper(3), level, pos, above));
        assertEquals(lower(2), plant.m_7417_(lower(2), Direction.UP, AIR, level, pos, above));

        plantOfAge(5);
        // A block placed under the plant leaves it standing; replacing that ground with air clears
        // both halves.
        level.m_7731_(pos.m_7495_(), Blocks.f_50093_.m_49966_(), 3);
        assertEquals(List.of(lower(5), upper(5)), bothHalves());
        level.m_7731_(pos.m_7495_(), AIR, 3);
        assertEquals(List.of(AIR, AIR), bothHalves());
    }
}
