/*
 * Stores texts under int IDs in the sorted map of c_Map; p_Set2 adds a text or replaces the one
 * already stored.
 */
package com.galmelio.mau;

/**
 * Texts by their ID.
 */
class c_IntMap3 extends c_Map<String> {
    public final c_IntMap3 m_IntMap_new() {
        return this;
    }

    public final boolean p_Set2(int key, String value) {
        return p_Set(key, value);
    }
}
