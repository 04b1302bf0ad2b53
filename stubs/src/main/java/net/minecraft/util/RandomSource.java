// Stand-in: a source of random numbers.
package net.minecraft.util;

import java.util.concurrent.ThreadLocalRandom;

public interface RandomSource {
    /**
     * Draws from ThreadLocalRandom, while Minecraft's create returns its own seeded generator.
     */
    static RandomSource m_216327_() {
        return new RandomSource() {
            public double m_188500_() {
                return ThreadLocalRandom.current().nextDouble();
            }

            public int m_188503_(int bound) {
                return ThreadLocalRandom.current().nextInt(bound);
            }
        };
    }

    double m_188500_();

    int m_188503_(int bound);
}
