// Stand-in for the host API.
package net.minecraft.util;

import java.util.Random;

/**
 * Here this is a class built on java.util.Random, while the game's RandomSource is an interface.
 */
public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }

    public int m_188503_(int bound) {
        return nextInt(bound);
    }

    public int m_216339_(int min, int max) {
        return min + m_188503_(max - min + 1);
    }
}
