/*
 * Plays the fade between menu and game screens that g_RequestState asks for. g_FadeMenu is called
 * per frame and stamps a start time on its first call. For 500 ms it redraws the old screen with
 * alpha falling from 1 to 0, and for the next 500 ms the new one with alpha rising. At 1000 ms it
 * commits the target to g_gGameState. It returns true when no change is pending or the target has
 * no fade, and false on any frame it has drawn itself.
 */
package com.galmelio.mau;

class bb_menufader {
    /**
     * Asks for a change from the current state to the given one, which g_FadeMenu then plays.
     */
    public static void g_RequestState(int state) {
        // The parent is read by g_FadeMenu on a return to state 2, to choose which screen to fade
        // out.
        bb_globals.g_gParentState = bb_globals.g_gGameState;
        bb_globals.g_gRequestedState = state;
        // Zero marks the fade as not started; g_FadeMenu replaces it with the current time on its
        // next call, so the 1000 ms count from the first faded frame rather than from this
        // request.
        bb_globals.g_gStateChangeTime = 0;
    }

    // Fades the current screen out over 500 ms, then the requested screen in over the next 500 ms.
    public static boolean g_FadeMenu() {
        // No change pending, or the last fade has already committed, so the caller draws its own
        // screen.
        if (bb_globals.g_gRequestedState == bb_globals.g_gGameState) {
            return true;
        }
        if (bb_globals.g_gStateChangeTime == 0) {
            bb_globals.g_gStateChangeTime = bb_app.g_Millisecs();
        }
        int elapsed = bb_app.g_Millisecs() - bb_globals.g_gStateChangeTime;
        // For these four targets the outgoing half always draws the main menu, whatever the parent
        // state, and the incoming half draws the target's screen.
        if (bb_globals.g_gRequestedState == 7 || bb_globals.g_gRequestedState == 4 || bb_globals.g_gRequestedState == 5 || bb_globals.g_gRequestedState == 6) {
            if (elapsed < 500) {
                // Graphics alpha and the active GUI's alpha move together; at elapsed 200 ms both
                // are 1 - 200 / 500 = 0.6.
                bb_globals.g_gAlpha = 1.0f - (elapsed / 500.0f);
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                bb_menumain.g_DrawMenuScreen(true);
                return false;
            } else if (elapsed < 1000) {
                // At elapsed 750 ms alpha is (750 - 500) / 500 = 0.5.
                bb_globals.g_gAlpha = (elapsed - 500) / 500.0f;
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                int requestedState = bb_globals.g_gRequestedState;
                if (requestedState == 7) {
                    bb_menucredits.g_DrawMenuCreditsScreen(true);
                } else if (requestedState == 4) {
                    bb_menumultiplayer.g_DrawMenuMPScreen(true);
                } else if (requestedState == 5) {
                    bb_menuoptions.g_DrawMenuOptionsScreen(true);
                } else if (requestedState == 6) {
                    bb_menustatistics.g_DrawMenuStatisticsScreen(true);
                }
                return false;
            } else {
                // Committing here makes the next call return true at the first check, so the fader
                // draws this full-alpha frame only once.
                bb_globals.g_gGameState = bb_globals.g_gRequestedState;
                bb_globals.g_gAlpha = 1.0f;
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                int requestedState = bb_globals.g_gRequestedState;
                if (requestedState == 7) {
                    bb_menucredits.g_DrawMenuCreditsScreen(true);
                } else if (requestedState == 4) {
                    bb_menumultiplayer.g_DrawMenuMPScreen(true);
                } else if (requestedState == 5) {
                    bb_menuoptions.g_DrawMenuOptionsScreen(true);
                } else if (requestedState == 6) {
                    bb_menustatistics.g_DrawMenuStatisticsScreen(true);
                }
                return false;
            }
        } else if (bb_globals.g_gRequestedState == 2) {
            // Parent 8 is the single-player game held in g_gGSP, so the outgoing frame is the
            // game, faded through the game GUI's alpha rather than the menu GUI's.
            if (bb_globals.g_gParentState == 8) {
                if (elapsed < 500) {
                    bb_globals.g_gAlpha = 1.0f - (elapsed / 500.0f);
                    bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                    bb_globals.g_gGameGUI.m_alpha = bb_globals.g_gAlpha;
                    bb_globals.g_gGSP.p_draw(true);
                    return false;
                } else if (elapsed < 1000) {
                    bb_globals.g_gAlpha = (elapsed - 500) / 500.0f;
                    bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                    bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                    bb_menumain.g_DrawMenuScreen(false);
                    return false;
                } else {
                    bb_globals.g_gGameState = bb_globals.g_gRequestedState;
                    bb_globals.g_gAlpha = 1.0f;
                    // The game object is released once the menu is shown at full alpha, so a later
                    // fade into state 8 builds a new one.
                    bb_globals.g_gGSP = null;
                    bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                    bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                    bb_menumain.g_DrawMenuScreen(true);
                    return false;
                }
            } else if (elapsed < 500) {
                bb_globals.g_gAlpha = 1.0f - (elapsed / 500.0f);
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                int parentState = bb_globals.g_gParentState;
                if (parentState == 7) {
                    bb_menucredits.g_DrawMenuCreditsScreen(true);
                } else if (parentState == 4) {
                    bb_menumultiplayer.g_DrawMenuMPScreen(true);
                } else if (parentState == 5) {
                    bb_menuoptions.g_DrawMenuOptionsScreen(true);
                } else if (parentState == 6) {
                    bb_menustatistics.g_DrawMenuStatisticsScreen(true);
                }
                return false;
            } else if (elapsed < 1000) {
                bb_globals.g_gAlpha = (elapsed - 500) / 500.0f;
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                bb_menumain.g_DrawMenuScreen(true);
                return false;
            } else {
                bb_globals.g_gGameState = bb_globals.g_gRequestedState;
                bb_globals.g_gAlpha = 1.0f;
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                bb_menumain.g_DrawMenuScreen(true);
                return false;
            }
        } else if (bb_globals.g_gRequestedState != 8) {
            return true;
        } else {
            // Target 8 fades the main menu out, then the single-player game in.
            if (elapsed < 500) {
                bb_globals.g_gAlpha = 1.0f - (elapsed / 500.0f);
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
                bb_menumain.g_DrawMenuScreen(false);
                return false;
            } else if (elapsed < 1000) {
                bb_globals.g_gAlpha = (elapsed - 500) / 500.0f;
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gGameGUI.m_alpha = bb_globals.g_gAlpha;
                // The game object is created on the first fade-in frame unless one still exists
                // from before, in which case that one is drawn.
                if (bb_globals.g_gGSP == null) {
                    bb_globals.g_gGSP = new c_GameSinglePlayer().m_GameSinglePlayer_new();
                }
                bb_globals.g_gGSP.p_draw(true);
                return false;
            } else {
                bb_globals.g_gGameState = bb_globals.g_gRequestedState;
                bb_globals.g_gAlpha = 1.0f;
                bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
                bb_globals.g_gGameGUI.m_alpha = bb_globals.g_gAlpha;
                bb_globals.g_gGSP.p_draw(true);
                return false;
            }
        }
    }
}
