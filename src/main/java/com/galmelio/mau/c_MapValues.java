package com.galmelio.mau;

/**
 * The images of a c_IntMap5, in key order.
 */
class c_MapValues {
    c_IntMap5 m_map;

    public final c_MapValues m_MapValues_new(c_IntMap5 map) {
        m_map = map;
        return this;
    }

    public final c_ValueEnumerator p_ObjectEnumerator() {
        // Each call starts a new pass over the map's current values.
        return new c_ValueEnumerator().m_ValueEnumerator_new(m_map);
    }
}
