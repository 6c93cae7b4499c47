/*
 * Integer and float absolute value and maximum. On equal arguments the max functions return y, and
 * g_Abs(Integer.MIN_VALUE) returns Integer.MIN_VALUE because its negation wraps.
 */
package com.galmelio.mau;

class bb_math {
    public static int g_Abs(int x) {
        if (x >= 0) {
            return x;
        }
        return -x;
    }

    public static float g_Abs2(float x) {
        if (x >= 0.0f) {
            return x;
        }
        return -x;
    }

    public static int g_Max(int x, int y) {
        if (x > y) {
            return x;
        }
        return y;
    }

    public static float g_Max2(float x, float y) {
        if (x > y) {
            return x;
        }
        return y;
    }
}
