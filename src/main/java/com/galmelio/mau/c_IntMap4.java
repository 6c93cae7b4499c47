/*
 * Stores sounds under int numbers in the sorted map of c_Map; p_Set3 adds a sound or replaces the
 * one already stored.
 */
package com.galmelio.mau;

/**
 * Sounds by their number.
 */
class c_IntMap4 extends c_Map<c_Sound> {
    public final c_IntMap4 m_IntMap_new() {
        return this;
    }

    public final boolean p_Set3(int key, c_Sound value) {
        return p_Set(key, value);
    }
}
