/*
 * Collects display modes in an ArrayList in push order. p_ToArray returns them in that same order
 * as a new array, which has length zero when nothing was pushed.
 */
package com.galmelio.mau;

import java.util.ArrayList;

/**
 * Stack of display modes.
 */
class c_Stack {
    ArrayList<c_DisplayMode> m__data = new ArrayList<c_DisplayMode>();

    public final c_Stack m_Stack_new() {
        return this;
    }

    public final int p_Push(c_DisplayMode value) {
        m__data.add(value);
        return 0;
    }

    public final c_DisplayMode[] p_ToArray() {
        return m__data.toArray(new c_DisplayMode[0]);
    }
}
