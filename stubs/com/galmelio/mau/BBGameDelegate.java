// Stand-in for Cerberus X's native runtime: the delegate through which the host hands its events
// to the game. The event codes are the host's.
package com.galmelio.mau;

public class BBGameDelegate {
    public static final int KEY_DOWN = 1;
    public static final int KEY_UP = 2;
    public static final int TOUCH_DOWN = 7;
    public static final int TOUCH_UP = 8;
    public static final int TOUCH_MOVE = 9;
    /** The phone's back key; the desktop window sends it for Escape. */
    public static final int KEY_BACK = 27;

    public void StartGame() {
    }

    public void SuspendGame() {
    }

    public void ResumeGame() {
    }

    public void UpdateGame() {
    }

    public void RenderGame() {
    }

    public void KeyEvent(int event, int data) {
    }

    public void TouchEvent(int event, int data, float x, float y) {
    }
}
