package com.common.base.util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The random draws that decide whether an ad is shown.
 */
public class RandomSource {
    /** The shared source; a test may put one with fixed draws here. */
    public static RandomSource instance = new RandomSource();

    public static RandomSource getInstance() {
        return instance;
    }

    /** A uniform draw from origin to bound, both included. */
    public long nextLong(long origin, long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound + 1);
    }
}
