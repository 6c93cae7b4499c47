/*
 * A growable list of ints kept in an ArrayList in the order they were added. Entries can be copied
 * out to a new plain array or removed by value.
 */
package com.galmelio.mau;

import java.util.ArrayList;

/**
 * List of ints.
 */
class c_List2 {
    ArrayList<Integer> m__data = new ArrayList<Integer>();

    public final c_List2 m_List_new() {
        return this;
    }

    public final int p_AddLast2(int value) {
        m__data.add(value);
        return 0;
    }

    public final int p_Count() {
        return m__data.size();
    }

    public final int[] p_ToArray() {
        int[] values = new int[m__data.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = m__data.get(i);
        }
        return values;
    }

    /**
     * Removes every entry equal to the value.
     */
    public final int p_RemoveEach(int value) {
        // The lambda compares the unboxed value, so entries match by number even when their
        // Integer objects differ. The remaining entries keep their order.
        m__data.removeIf(v -> v == value);
        return 0;
    }

    public final int p_Clear() {
        m__data.clear();
        return 0;
    }
}
