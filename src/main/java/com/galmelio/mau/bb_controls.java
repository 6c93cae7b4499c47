/*
 * Turns pointer input into shared state in bb_globals once per call. The current pointer position
 * is always stored both raw and mapped into game coordinates by undoing the translation and scale.
 * In game states 2, 4, 5, 6, 7 and 8, touch 0 is reduced to edge events. The first call that sees
 * it down sets g_gIsMousePressed, clears g_gIsMouseReleased, records the press point and plays
 * sound 1. The first call that sees it up sets the opposite flags and records the release point.
 * In any other state, only positions update and the flags are left untouched.
 */
package com.galmelio.mau;

class bb_controls {

    public static void g_Controls() {
        // (raw / scale) - (translate / scale) equals (raw - translate) / scale. For example, raw
        // 500, translate 100 and scale 2 give 250 - 50 = 200. With g_gScaleRatio at zero, the
        // float division yields infinity or NaN instead of throwing.
        bb_globals.g_gCurrentMouseX = (bb_input.g_MouseX() / bb_globals.g_gScaleRatio) - (bb_globals.g_gTranslateX / bb_globals.g_gScaleRatio);
        bb_globals.g_gCurrentMouseY = (bb_input.g_MouseY() / bb_globals.g_gScaleRatio) - (bb_globals.g_gTranslateY / bb_globals.g_gScaleRatio);
        bb_globals.g_gCurrentMouseRawX = bb_input.g_MouseX();
        bb_globals.g_gCurrentMouseRawY = bb_input.g_MouseY();
        // The branches for states 2 to 7 are identical, and state 8 also stores raw press and
        // release points.
        if (bb_globals.g_gGameState == 2) {
            // Checking the pressed flag makes this fire once per touch and not on every call while
            // the touch is held.
            if (bb_input.g_TouchDown(0) != 0 && !bb_globals.g_gIsMousePressed) {
                if (bb_globals.g_gSoundEnabled) {
                    // Plays the sound stored under key 1 on channel 1, and g_PlaySound ignores it
                    // if that entry is null.
                    bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(1), 1, 0);
                }
                bb_globals.g_gIsMousePressed = true;
                bb_globals.g_gIsMouseReleased = false;
                bb_globals.g_gMousePressedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMousePressedY = bb_globals.g_gCurrentMouseY;
            } else if (bb_input.g_TouchDown(0) == 0 && bb_globals.g_gIsMousePressed) {
                bb_globals.g_gIsMousePressed = false;
                bb_globals.g_gIsMouseReleased = true;
                bb_globals.g_gMouseReleasedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMouseReleasedY = bb_globals.g_gCurrentMouseY;
            }
        } else if (bb_globals.g_gGameState == 4) {
            if (bb_input.g_TouchDown(0) != 0 && !bb_globals.g_gIsMousePressed) {
                if (bb_globals.g_gSoundEnabled) {
                    bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(1), 1, 0);
                }
                bb_globals.g_gIsMousePressed = true;
                bb_globals.g_gIsMouseReleased = false;
                bb_globals.g_gMousePressedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMousePressedY = bb_globals.g_gCurrentMouseY;
            } else if (bb_input.g_TouchDown(0) == 0 && bb_globals.g_gIsMousePressed) {
                bb_globals.g_gIsMousePressed = false;
                bb_globals.g_gIsMouseReleased = true;
                bb_globals.g_gMouseReleasedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMouseReleasedY = bb_globals.g_gCurrentMouseY;
            }
        } else if (bb_globals.g_gGameState == 5) {
            if (bb_input.g_TouchDown(0) != 0 && !bb_globals.g_gIsMousePressed) {
                if (bb_globals.g_gSoundEnabled) {
                    bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(1), 1, 0);
                }
                bb_globals.g_gIsMousePressed = true;
                bb_globals.g_gIsMouseReleased = false;
                bb_globals.g_gMousePressedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMousePressedY = bb_globals.g_gCurrentMouseY;
            } else if (bb_input.g_TouchDown(0) == 0 && bb_globals.g_gIsMousePressed) {
                bb_globals.g_gIsMousePressed = false;
                bb_globals.g_gIsMouseReleased = true;
                bb_globals.g_gMouseReleasedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMouseReleasedY = bb_globals.g_gCurrentMouseY;
            }
        } else if (bb_globals.g_gGameState == 6) {
            if (bb_input.g_TouchDown(0) != 0 && !bb_globals.g_gIsMousePressed) {
                if (bb_globals.g_gSoundEnabled) {
                    bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(1), 1, 0);
                }
                bb_globals.g_gIsMousePressed = true;
                bb_globals.g_gIsMouseReleased = false;
                bb_globals.g_gMousePressedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMousePressedY = bb_globals.g_gCurrentMouseY;
            } else if (bb_input.g_TouchDown(0) == 0 && bb_globals.g_gIsMousePressed) {
                bb_globals.g_gIsMousePressed = false;
                bb_globals.g_gIsMouseReleased = true;
                bb_globals.g_gMouseReleasedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMouseReleasedY = bb_globals.g_gCurrentMouseY;
            }
        } else if (bb_globals.g_gGameState == 7) {
            if (bb_input.g_TouchDown(0) != 0 && !bb_globals.g_gIsMousePressed) {
                if (bb_globals.g_gSoundEnabled) {
                    bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(1), 1, 0);
                }
                bb_globals.g_gIsMousePressed = true;
                bb_globals.g_gIsMouseReleased = false;
                bb_globals.g_gMousePressedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMousePressedY = bb_globals.g_gCurrentMouseY;
            } else if (bb_input.g_TouchDown(0) == 0 && bb_globals.g_gIsMousePressed) {
                bb_globals.g_gIsMousePressed = false;
                bb_globals.g_gIsMouseReleased = true;
                bb_globals.g_gMouseReleasedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMouseReleasedY = bb_globals.g_gCurrentMouseY;
            }
        } else if (bb_globals.g_gGameState == 8) {
            if (bb_input.g_TouchDown(0) != 0 && !bb_globals.g_gIsMousePressed) {
                if (bb_globals.g_gSoundEnabled) {
                    bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(1), 1, 0);
                }
                bb_globals.g_gIsMousePressed = true;
                bb_globals.g_gIsMouseReleased = false;
                bb_globals.g_gMousePressedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMousePressedY = bb_globals.g_gCurrentMouseY;
                // Only state 8 keeps untranslated, unscaled press coordinates.
                bb_globals.g_gMousePressedRawX = bb_globals.g_gCurrentMouseRawX;
                bb_globals.g_gMousePressedRawY = bb_globals.g_gCurrentMouseRawY;
            } else if (bb_input.g_TouchDown(0) == 0 && bb_globals.g_gIsMousePressed) {
                bb_globals.g_gIsMousePressed = false;
                bb_globals.g_gIsMouseReleased = true;
                bb_globals.g_gMouseReleasedX = bb_globals.g_gCurrentMouseX;
                bb_globals.g_gMouseReleasedY = bb_globals.g_gCurrentMouseY;
                // Raw release coordinates match the raw press pair above, for comparing in screen
                // units.
                bb_globals.g_gMouseReleasedRawX = bb_globals.g_gCurrentMouseRawX;
                bb_globals.g_gMouseReleasedRawY = bb_globals.g_gCurrentMouseRawY;
            }
        }
    }

}
