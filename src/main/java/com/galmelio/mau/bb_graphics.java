package com.galmelio.mau;

import java.util.ArrayDeque;

class bb_graphics {

    /**
     * Null until g_SetGraphicsDevice. Every drawing call here goes through it.
     */
    static gxtkGraphics g_device;
    /**
     * The current matrix: a point x, y is drawn at ix*x + jx*y + tx, iy*x + jy*y + ty.
     */
    static float g__ix = 1.0f;
    static float g__iy;
    static float g__jx;
    static float g__jy = 1.0f;
    static float g__tx;
    static float g__ty;
    static ArrayDeque<float[]> g__matrixStack = new ArrayDeque<float[]>();

    public static int g_SetGraphicsDevice(gxtkGraphics dev) {
        g_device = dev;
        return 0;
    }

    /**
     * Each frame starts with the identity matrix, full alpha and white colour.
     */
    public static int g_BeginRender() {
        g_device.BeginRender();
        // Drops matrices a previous frame pushed but never popped.
        g__matrixStack.clear();
        g__ix = 1.0f;
        g__iy = 0.0f;
        g__jx = 0.0f;
        g__jy = 1.0f;
        g__tx = 0.0f;
        g__ty = 0.0f;
        return 0;
    }

    public static int g_EndRender() {
        g_device.EndRender();
        return 0;
    }

    /**
     * Flag 1 puts the handle in the middle of each frame. The width is split into frames.
     */
    public static c_Image g_LoadImage(String path, int frames, int flags) {
        gxtkSurface surface = g_device.LoadSurface(bb_data.g_FixDataPath(path));
        if (surface == null) {
            // Null when the file can't be loaded, so callers must check before drawing.
            return null;
        }
        // Integer division: a surface 520 wide with 4 frames gives frames 130 wide. A frame count
        // of 0 throws ArithmeticException.
        return new c_Image().m_Image_new(surface, surface.Width() / frames, surface.Height(), frames, flags);
    }

    /**
     * Frames of frameWidth x frameHeight are taken left to right, row by row.
     */
    public static c_Image g_LoadImage2(String path, int frameWidth, int frameHeight, int frames, int flags) {
        gxtkSurface surface = g_device.LoadSurface(bb_data.g_FixDataPath(path));
        if (surface == null) {
            return null;
        }
        return new c_Image().m_Image_new(surface, frameWidth, frameHeight, frames, flags);
    }

    /**
     * Draws the frame with the image's handle at x, y of the current matrix.
     */
    public static int g_DrawImage(c_Image image, float x, float y, int frame) {
        // The matrix is sent before every draw, so the draw uses the matrix current at this call.
        g_device.SetMatrix(g__ix, g__iy, g__jx, g__jy, g__tx, g__ty);
        // The handle is subtracted. With a 64 by 64 frame handled in its middle, x 100 puts the
        // left edge at 68.
        g_device.DrawSurface2(image.m_surface, x - image.m_tx, y - image.m_ty, image.m_frameX[frame], image.m_frameY[frame], image.m_width, image.m_height);
        return 0;
    }

    public static int g_Cls(float r, float g, float b) {
        g_device.Cls(r, g, b);
        return 0;
    }

    public static int g_SetAlpha(float alpha) {
        g_device.SetAlpha(alpha);
        return 0;
    }

    public static int g_SetColor(float r, float g, float b) {
        g_device.SetColor(r, g, b);
        return 0;
    }

    public static int g_PushMatrix() {
        g__matrixStack.push(g_GetMatrix());
        return 0;
    }

    public static int g_PopMatrix() {
        // ArrayDeque.pop throws NoSuchElementException when the stack is empty, so every pop needs
        // an earlier push in the same frame.
        float[] m = g__matrixStack.pop();
        g__ix = m[0];
        g__iy = m[1];
        g__jx = m[2];
        g__jy = m[3];
        g__tx = m[4];
        g__ty = m[5];
        return 0;
    }

    public static float[] g_GetMatrix() {
        // A new array each time, so a pushed matrix isn't changed by later transforms.
        return new float[] {g__ix, g__iy, g__jx, g__jy, g__tx, g__ty};
    }

    /**
     * Applies the given matrix before the current one.
     */
    public static int g_Transform(float ix, float iy, float jx, float jy, float tx, float ty) {
        // All six values go into temporaries first, because each one reads the old ix..ty.
        float ix2 = ix * g__ix + iy * g__jx;
        float iy2 = ix * g__iy + iy * g__jy;
        float jx2 = jx * g__ix + jy * g__jx;
        float jy2 = jx * g__iy + jy * g__jy;
        // The offset is mapped through the old matrix. After Scale(2, 2), Translate(10, 0) moves
        // 20 on the screen.
        float tx2 = tx * g__ix + ty * g__jx + g__tx;
        float ty2 = tx * g__iy + ty * g__jy + g__ty;
        g__ix = ix2;
        g__iy = iy2;
        g__jx = jx2;
        g__jy = jy2;
        g__tx = tx2;
        g__ty = ty2;
        return 0;
    }

    public static int g_Translate(float x, float y) {
        return g_Transform(1.0f, 0.0f, 0.0f, 1.0f, x, y);
    }

    public static int g_Scale(float x, float y) {
        return g_Transform(x, 0.0f, 0.0f, y, 0.0f, 0.0f);
    }

    /**
     * The angle is in degrees; a positive angle turns counter-clockwise on the screen.
     */
    public static int g_Rotate(float angle) {
        float c = (float)Math.cos(angle * bb_std_lang.D2R);
        float s = (float)Math.sin(angle * bb_std_lang.D2R);
        return g_Transform(c, -s, s, c, 0.0f, 0.0f);
    }

    /**
     * Maps screen points, given as x, y pairs, back through the current matrix.
     */
    public static float[] g_InvTransform(float[] coords) {
        // A zero determinant, for example after Scale(0, 1), gives Infinity or NaN from float
        // division, not an exception.
        float det = g__ix * g__jy - g__iy * g__jx;
        float[] out = new float[coords.length];
        // With an odd number of values, the last output value stays 0.
        for (int i = 0; i + 1 < coords.length; i += 2) {
            float x = coords[i] - g__tx;
            float y = coords[i + 1] - g__ty;
            out[i] = (g__jy * x - g__jx * y) / det;
            out[i + 1] = (g__ix * y - g__iy * x) / det;
        }
        return out;
    }
}
