package com.galmelio.mau;

class bb_random {
    static int g_Seed;

    /**
     * A linear congruential step on g_Seed; gives a float in [0, 1) from its upper 24 bits.
     */
    public static float g_Rnd() {
        // int overflow wraps modulo 2^32, which this step relies on.
        g_Seed = g_Seed * 1664525 + 1013904223;
        return ((g_Seed >>> 8) & 0xffffff) / 16777216.0f;
    }

    /**
     * A float in [low, high).
     */
    public static float g_Rnd2(float low, float high) {
        return low + g_Rnd() * (high - low);
    }
}
