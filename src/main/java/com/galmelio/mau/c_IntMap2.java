package com.galmelio.mau;

/**
 * Display modes by packed size.
 */
class c_IntMap2 extends c_Map<c_DisplayMode> {
    public final c_IntMap2 m_IntMap_new() {
        return this;
    }

    /**
     * Adds only a key that is not there yet.
     */
    public final boolean p_Insert(int key, c_DisplayMode value) {
        // An existing value is kept and false is returned.
        if (p_Contains(key)) {
            return false;
        }
        return p_Set(key, value);
    }
}
