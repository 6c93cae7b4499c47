/*
 * Draws the startup sequence, choosing a phase from the milliseconds elapsed since its first call
 * and keeping that start time in shared globals. For the first second it shows the splash image
 * and version text. From one to five seconds it shows the same at full alpha and runs the one-time
 * initialization. From five to six seconds the splash fades out, and from six to seven the main
 * menu fades in. After that it sets state 2, discards both splash images and draws the menu at
 * full alpha.
 */
package com.galmelio.mau;

class bb_loadscreen {
    public static void g_LoadScreen() {
        bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
        // Every phase below is measured from the frame on which the load screen was first drawn.
        if (bb_globals.g_gFirstCall) {
            bb_globals.g_gFirstCall = false;
            bb_globals.g_gGameStartTime = bb_app.g_Millisecs();
        }
        if (bb_app.g_Millisecs() - bb_globals.g_gGameStartTime < 1000) {
            bb_graphics.g_DrawImage(bb_globals.g_gSplashScreen, 0.0f, 0.0f, 0);
            // The second splash image is drawn only when g_gAspectRatio exceeds 1.65, at y =
            // g_gBottomScreen - (96 + 128), i.e. 224 units above the bottom.
            if (bb_globals.g_gAspectRatio > 1.65f) {
                bb_graphics.g_DrawImage(bb_globals.g_gSplashClassic, 0.0f, ((bb_globals.g_gBottomScreen - 96.0f) - 128.0f), 0);
            }
            bb_globals.g_gFontSmall.p_DrawText3("v.1.0.6 vom 30.12.2020", 360.0f, bb_globals.g_gBottomScreen - 40.0f, 2);
            // Returning here keeps initialization out of the first second, so the splash has been
            // shown before g_Initialize runs.
            return;
        }
        if (bb_app.g_Millisecs() - bb_globals.g_gGameStartTime < 5000) {
            bb_globals.g_gAlpha = 1.0f;
            bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
            bb_graphics.g_DrawImage(bb_globals.g_gSplashScreen, 0.0f, 0.0f, 0);
            if (bb_globals.g_gAspectRatio > 1.65f) {
                bb_graphics.g_DrawImage(bb_globals.g_gSplashClassic, 0.0f, ((bb_globals.g_gBottomScreen - 96.0f) - 128.0f), 0);
            }
            bb_globals.g_gFontSmall.p_DrawText3("v.1.0.6 vom 30.12.2020", 360.0f, bb_globals.g_gBottomScreen - 40.0f, 2);
            // The flag makes g_Initialize run once, although this branch repeats on every frame
            // for four seconds.
            if (!bb_globals.g_gIsLoadingInitialized) {
                bb_globals.g_gIsLoadingInitialized = true;
                bb_init.g_Initialize();
            }
        } else if (bb_app.g_Millisecs() - bb_globals.g_gGameStartTime < 6000) {
            // Linear fade-out: at 5250 ms elapsed, alpha = 1 - (5250 - 5000) / 1000 = 0.75.
            bb_globals.g_gAlpha = 1.0f - ((bb_app.g_Millisecs() - bb_globals.g_gGameStartTime) - 5000) / 1000.0f;
            bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
            bb_graphics.g_DrawImage(bb_globals.g_gSplashScreen, 0.0f, 0.0f, 0);
            if (bb_globals.g_gAspectRatio > 1.65f) {
                bb_graphics.g_DrawImage(bb_globals.g_gSplashClassic, 0.0f, ((bb_globals.g_gBottomScreen - 96.0f) - 128.0f), 0);
            }
            bb_globals.g_gFontSmall.p_DrawText3("v.1.0.6 vom 30.12.2020", 360.0f, bb_globals.g_gBottomScreen - 40.0f, 2);
        } else if (bb_app.g_Millisecs() - bb_globals.g_gGameStartTime < 7000) {
            // At 6500 ms alpha is 0.5. The GUI's own alpha is set as well, so its widgets fade in
            // with the background.
            bb_globals.g_gAlpha = ((bb_app.g_Millisecs() - bb_globals.g_gGameStartTime) - 6000) / 1000.0f;
            bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
            bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
            bb_menumain.g_DrawMenuScreen(false);
        } else if (bb_app.g_Millisecs() - bb_globals.g_gGameStartTime < 7000) {
            bb_globals.g_gAlpha = 1.0f;
            bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
            bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
            bb_menumain.g_DrawMenuScreen(false);
        } else {
            // Setting the requested state equal to the game state makes g_FadeMenu see no pending
            // change. The splash images are discarded here, after the last branch that draws them.
            bb_globals.g_gGameState = 2;
            bb_globals.g_gRequestedState = bb_globals.g_gGameState;
            bb_globals.g_gSplashScreen.p_Discard();
            bb_globals.g_gSplashClassic.p_Discard();
            bb_globals.g_gAlpha = 1.0f;
            bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
            bb_globals.g_gActiveGUI.m_alpha = bb_globals.g_gAlpha;
            bb_menumain.g_DrawMenuScreen(false);
        }
    }
}
