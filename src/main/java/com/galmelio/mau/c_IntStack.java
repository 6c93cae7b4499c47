/*
 * An int stack backed by an ArrayList whose last element is the top: pushes append to the list,
 * and pops and reads take its last element.
 */
package com.galmelio.mau;

import java.util.ArrayList;

class c_IntStack {
    ArrayList<Integer> m__data = new ArrayList<Integer>();

    public final c_IntStack m_IntStack_new2() {
        return this;
    }

    public final int p_Push4(int value) {
        m__data.add(value);
        return 0;
    }

    /**
     * Pop and Top fail on an empty stack.
     */
    public final int p_Pop() {
        // The argument is an int, so Java picks remove by index rather than remove by value; the
        // top element comes out and is unboxed.
        return m__data.remove(m__data.size() - 1);
    }

    public final int p_Top() {
        return m__data.get(m__data.size() - 1);
    }

    public final int p_Length2() {
        return m__data.size();
    }

    public final int p_Clear() {
        m__data.clear();
        return 0;
    }
}
