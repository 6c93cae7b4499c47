/*
 * Holds the width and height of a single display mode.
 */
package com.galmelio.mau;

class c_DisplayMode {
    int m__width;
    int m__height;

    public final c_DisplayMode m_DisplayMode_new(int width, int height) {
        m__width = width;
        m__height = height;
        return this;
    }
}
