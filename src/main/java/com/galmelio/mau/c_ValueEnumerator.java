/*
 * Walks the images of a c_IntMap5 with an iterator over the values of its TreeMap, so they come in
 * ascending key order. p_NextObject throws once p_HasNext is false.
 */
package com.galmelio.mau;

import java.util.Iterator;

class c_ValueEnumerator {
    Iterator<c_Image> m__values;

    public final c_ValueEnumerator m_ValueEnumerator_new(c_IntMap5 map) {
        m__values = map.m__entries.values().iterator();
        return this;
    }

    public final boolean p_HasNext() {
        return m__values.hasNext();
    }

    public final c_Image p_NextObject() {
        return m__values.next();
    }
}
