/*
 * Holds async event sources in an ArrayList that callers read by index from 0 to p_Length2() minus
 * one; p_Get throws for any index outside that range.
 */
package com.galmelio.mau;

import java.util.ArrayList;

/**
 * Stack of async event sources.
 */
class c_Stack2 {
    ArrayList<c_IAsyncEventSource> m__data = new ArrayList<c_IAsyncEventSource>();

    public final c_Stack2 m_Stack_new() {
        return this;
    }

    public final int p_Length2() {
        return m__data.size();
    }

    public final c_IAsyncEventSource p_Get(int index) {
        return m__data.get(index);
    }
}
