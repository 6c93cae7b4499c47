/*
 * Holds the one gxtkSample given at construction; c_IntMap4 stores these objects by number.
 */
package com.galmelio.mau;

class c_Sound {
    gxtkSample m_sample;

    public final c_Sound m_Sound_new(gxtkSample sample) {
        m_sample = sample;
        return this;
    }
}
