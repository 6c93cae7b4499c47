package com.galmelio.mau;

/**
 * Keeps which keys are down and where touch 0 is. Touches are keys from 384 on, and the mouse
 * position is the position of touch 0.
 */
class c_InputDevice {
    /**
     * Slots 0..383 are keys and 384..415 are touches 0..31.
     */
    boolean[] m__keyDown = new boolean[512];
    float m__mouseX;
    float m__mouseY;

    public final c_InputDevice m_InputDevice_new() {
        return this;
    }

    public final boolean p_KeyDown(int key) {
        return key >= 0 && key < 512 && m__keyDown[key];
    }

    public final float p_MouseX() {
        return m__mouseX;
    }

    public final float p_MouseY() {
        return m__mouseY;
    }

    /**
     * Event 1 is a key going down, 2 a key coming up.
     */
    public final int p_KeyEvent(int event, int data) {
        // Key codes of 384 and above are ignored, so keys never overwrite touch slots.
        if (data >= 0 && data < 384 && (event == 1 || event == 2)) {
            m__keyDown[data] = event == 1;
        }
        return 0;
    }

    /**
     * Event 7 is a touch going down, 8 coming up and 9 moving.
     */
    public final int p_TouchEvent(int event, int data, float x, float y) {
        if (data < 0 || data >= 32) {
            return 0;
        }
        // A move (9) changes no key state, only the position.
        if (event == 7 || event == 8) {
            m__keyDown[384 + data] = event == 7;
        }
        // Only touch 0 sets the mouse position. It keeps its last value after the touch ends.
        if (data == 0) {
            m__mouseX = x;
            m__mouseY = y;
        }
        return 0;
    }
}
