package com.galmelio.mau;

import java.util.ArrayList;

/**
 * Buttons in groups; only the group equal to m_activeHandleID is drawn and can be pressed. A
 * button acts when a press that began on it is released on it.
 */
class c_GUI {
    float m_alpha;
    int m_activeHandleID;
    boolean m_canHandleEvents;
    /**
     * Adding order decides which overlapping button p_buttonAt finds and which one is painted
     * last.
     */
    ArrayList<c_Button> m__buttons = new ArrayList<c_Button>();
    c_Button m__pressedButton;

    public final c_GUI m_GUI_new(float alpha, int activeHandleID) {
        m_alpha = alpha;
        m_activeHandleID = activeHandleID;
        return this;
    }

    /**
     * The hover image and the two flags after the position are not used by this GUI.
     */
    public final int p_addButton(c_Button button, int handleID, String name, c_Image image, c_Image pressedImage, c_Image hoverImage, int x, int y, boolean visible, boolean toggle) {
        button.m_handleID = handleID;
        button.m_name = name;
        button.m_image = image;
        button.m_pressedImage = pressedImage;
        button.m_x = x;
        button.m_y = y;
        m__buttons.add(button);
        return 0;
    }

    public final c_Button p_buttonAt(float x, float y) {
        for (c_Button button : m__buttons) {
            if (button.m_handleID == m_activeHandleID && button.p_Contains(x, y)) {
                return button;
            }
        }
        return null;
    }

    /**
     * The state each button asks for: the menu entries their screens, Back the main menu. Other
     * buttons ask for none (-1).
     */
    public final int p_stateOf(c_Button button) {
        String name = button.m_name;
        if (name.compareTo("Single Player") == 0) {
            return 8;
        } else if (name.compareTo("Options") == 0) {
            return 5;
        } else if (name.compareTo("Statistics") == 0) {
            return 6;
        } else if (name.compareTo("Credits") == 0) {
            return 7;
        } else if (name.compareTo("Back") == 0) {
            return 2;
        }
        return -1;
    }

    /**
     * Follows the press of bb_controls. On the release of a press that began on a button of the
     * active group, and ends on it, the button's state is requested and the release consumed.
     */
    public final int p_update() {
        // A held press is dropped so that re-enabling events can't act on an old press.
        if (!m_canHandleEvents) {
            m__pressedButton = null;
            return 0;
        }
        if (bb_globals.g_gIsMousePressed) {
            // Only the point where the press began picks the button. Moving while held doesn't
            // change it.
            if (m__pressedButton == null) {
                m__pressedButton = p_buttonAt(bb_globals.g_gMousePressedX, bb_globals.g_gMousePressedY);
            }
            return 0;
        }
        c_Button button = m__pressedButton;
        m__pressedButton = null;
        // If the active group changed while the press was held, nothing acts.
        if (button != null && button.m_handleID == m_activeHandleID && button.p_Contains(bb_globals.g_gMouseReleasedX, bb_globals.g_gMouseReleasedY)) {
            // The release is consumed only when a button acts, so code that checks
            // g_gIsMouseReleased afterwards doesn't act on it again.
            bb_globals.g_gIsMouseReleased = false;
            int state = p_stateOf(button);
            // Buttons with other names ask for no state but still consume the release.
            if (state != -1) {
                bb_menufader.g_RequestState(state);
            }
        }
        return 0;
    }

    /**
     * Draws the active group at the GUI's alpha, a held button with its pressed image.
     */
    public final int p_paint() {
        bb_graphics.g_SetAlpha(m_alpha);
        for (c_Button button : m__buttons) {
            if (button.m_handleID == m_activeHandleID) {
                // The pressed image stays while the press is held, even after the finger moves
                // off.
                c_Image image = button == m__pressedButton ? button.m_pressedImage : button.m_image;
                bb_graphics.g_DrawImage(image, button.m_x, button.m_y, 0);
            }
        }
        return 0;
    }
}
