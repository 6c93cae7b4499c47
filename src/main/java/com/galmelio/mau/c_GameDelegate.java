/*
 * StartGame has to come first: it creates the graphics, audio and input devices and registers them
 * with bb_graphics, bb_audio and bb_input before the app's OnCreate, and later callbacks use them
 * and bb_app.g__app. Each update checks the window again and runs async events before OnUpdate.
 */
package com.galmelio.mau;

/**
 * Hands the host's events to the app.
 */
class c_GameDelegate extends BBGameDelegate {
    gxtkGraphics m__graphics;
    gxtkAudio m__audio;
    c_InputDevice m__input;

    public final c_GameDelegate m_GameDelegate_new() {
        return this;
    }

    public void StartGame() {
        m__graphics = new gxtkGraphics();
        bb_graphics.g_SetGraphicsDevice(m__graphics);
        m__audio = new gxtkAudio();
        bb_audio.g_SetAudioDevice(m__audio);
        m__input = new c_InputDevice().m_InputDevice_new();
        bb_input.g_SetInputDevice(m__input);
        bb_app.g_ValidateDeviceWindow(false);
        bb_app.g_EnumDisplayModes();
        bb_app.g__app.p_OnCreate();
    }

    public void SuspendGame() {
        bb_app.g__app.p_OnSuspend();
    }

    public void ResumeGame() {
        bb_app.g__app.p_OnResume();
    }

    public void UpdateGame() {
        bb_app.g_ValidateDeviceWindow(true);
        bb_asyncevent.g_UpdateAsyncEvents();
        bb_app.g__app.p_OnUpdate();
    }

    public void RenderGame() {
        // Resets the matrix and clears the matrix stack, so each frame starts from the identity.
        bb_graphics.g_BeginRender();
        bb_app.g__app.p_OnRender();
        bb_graphics.g_EndRender();
    }

    /**
     * The back key going down is the app's OnBack.
     */
    public void KeyEvent(int event, int data) {
        // The input device records the key before OnBack runs.
        m__input.p_KeyEvent(event, data);
        if (event == KEY_DOWN && data == KEY_BACK) {
            bb_app.g__app.p_OnBack();
        }
    }

    public void TouchEvent(int event, int data, float x, float y) {
        m__input.p_TouchEvent(event, data, x, y);
    }
}
