package com.galmelio.mau;

import java.util.TreeMap;

/**
 * Map from int keys, kept in key order. The numbered IntMaps are its instances.
 */
class c_Map<V> {
    TreeMap<Integer, V> m__entries = new TreeMap<Integer, V>();

    public final boolean p_Contains(int key) {
        return m__entries.containsKey(key);
    }

    /**
     * Null when the key is absent.
     */
    public final V p_Get(int key) {
        return m__entries.get(key);
    }

    public final int p_Clear() {
        m__entries.clear();
        return 0;
    }

    /**
     * Replaces the value under an existing key; true when the key was new.
     */
    public final boolean p_Set(int key, V value) {
        // put returns the old value, so a key that held null also counts as new.
        return m__entries.put(key, value) == null;
    }
}
