/*
 * Stores images under int numbers in the sorted map of c_Map. p_Values wraps this map, so a caller
 * can walk its images in ascending key order through c_MapValues and c_ValueEnumerator.
 */
package com.galmelio.mau;

/**
 * Images by their number.
 */
class c_IntMap5 extends c_Map<c_Image> {
    public final c_IntMap5 m_IntMap_new() {
        return this;
    }

    public final boolean p_Set4(int key, c_Image value) {
        return p_Set(key, value);
    }

    public final c_MapValues p_Values() {
        return new c_MapValues().m_MapValues_new(this);
    }
}
