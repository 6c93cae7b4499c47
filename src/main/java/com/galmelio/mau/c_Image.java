/*
 * Describes a surface cut into frames of one size, plus a drawing handle; bb_graphics.g_DrawImage
 * reads each frame's offset and subtracts the handle.
 */
package com.galmelio.mau;

class c_Image {
    static int m_DefaultFlags;
    gxtkSurface m_surface;
    int m_width;
    int m_height;
    int[] m_frameX;
    int[] m_frameY;
    float m_tx;
    float m_ty;

    /**
     * Frames are laid left to right, row by row. Flag 1 puts the handle in the middle.
     */
    public final c_Image m_Image_new(gxtkSurface surface, int frameWidth, int frameHeight, int frames, int flags) {
        m_surface = surface;
        m_width = frameWidth;
        m_height = frameHeight;
        // There is at least one column. For example, a 300-wide surface with 100-wide frames has 3
        // columns, so frame 4 sits at x 100, one frame height down.
        int columns = bb_math.g_Max(1, surface.Width() / frameWidth);
        m_frameX = new int[frames];
        m_frameY = new int[frames];
        for (int i = 0; i < frames; i++) {
            m_frameX[i] = (i % columns) * frameWidth;
            m_frameY[i] = (i / columns) * frameHeight;
        }
        if ((flags & 1) != 0) {
            p_SetHandle(frameWidth / 2.0f, frameHeight / 2.0f);
        }
        return this;
    }

    public final int p_SetHandle(float x, float y) {
        m_tx = x;
        m_ty = y;
        return 0;
    }

    /**
     * Setting the surface to null makes a second call do nothing.
     */
    public final int p_Discard() {
        if (m_surface != null) {
            m_surface.Discard();
            m_surface = null;
        }
        return 0;
    }
}
