/*
 * A plain x, y point whose fields callers set directly.
 */
package com.galmelio.mau;

class c_DrawingPoint {
    float m_x;
    float m_y;

    public final c_DrawingPoint m_DrawingPoint_new2() {
        return this;
    }
}
