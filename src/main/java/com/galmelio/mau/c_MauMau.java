package com.galmelio.mau;

/**
 * The app: state 1 is the load screen, 2 the main menu, 4 multiplayer, 5 options, 6 statistics,
 * 7 credits and 8 the single-player game.
 */
class c_MauMau extends c_App {

    public final c_MauMau m_MauMau_new() {
        super.m_App_new();
        return this;
    }

    /**
     * g_LoadStatistics comes last: it needs the opponents and the language map.
     */
    public int p_OnCreate() {
        // The test harness does not rely on this rate; it steps frames itself.
        bb_app.g_SetUpdateRate(60);
        bb_utils.g_CheckForResolution();
        bb_init.g_InitOpponents();
        bb_init.g_InitLoadScreen();
        // Also loads the language, so texts must not be read before this.
        bb_utils.g_LoadStatistics();
        return 0;
    }

    public int p_OnUpdate() {
        bb_controls.g_Controls();
        return 0;
    }

    /**
     * Everything is drawn in the 720 wide layout, scaled by g_gScaleRatio to the device.
     */
    public int p_OnRender() {
        // The frame time runs from the previous render's end to this one's.
        bb_globals.g_gLoopTimeEnd = bb_app.g_Millisecs();
        bb_utils.g_UpdateFPS();
        // Moved on only after g_UpdateFPS has read both values.
        bb_globals.g_gLoopTimeStart = bb_globals.g_gLoopTimeEnd;
        bb_graphics.g_Scale(bb_globals.g_gScaleRatio, bb_globals.g_gScaleRatio);
        // Screens are drawn only when g_FadeMenu returns true; state 3 and unknown states draw
        // nothing.
        if (bb_menufader.g_FadeMenu()) {
            int gameState = bb_globals.g_gGameState;
            if (gameState == 1) {
                bb_loadscreen.g_LoadScreen();
            } else if (gameState == 2) {
                bb_menumain.g_MenuMain();
            } else if (gameState == 4) {
                bb_menumultiplayer.g_MenuMultiPlayer();
            } else if (gameState == 5) {
                bb_menuoptions.g_MenuOptions();
            } else if (gameState == 6) {
                bb_menustatistics.g_MenuStatistics();
            } else if (gameState == 7) {
                bb_menucredits.g_MenuCredits();
            } else if (gameState == 8) {
                bb_globals.g_gGSP.p_draw(false);
            }
        }
        return 0;
    }

    /**
     * The back key does what the Back button of a screen or the game does, also while one fades
     * in; on the main menu and the load screen it ends the app.
     */
    public int p_OnBack() {
        // A requested state above 2 also counts, so back during a fade toward a screen leads to
        // the menu.
        if (bb_globals.g_gGameState > 2 || bb_globals.g_gRequestedState > 2) {
            bb_menufader.g_RequestState(2);
        } else {
            // On states 1 and 2 the platform's back handling runs; in the tests this throws with
            // an empty message.
            super.p_OnBack();
        }
        return 0;
    }

    public int p_OnSuspend() {
        // Statistics are saved on suspend, so an app closed from the background keeps them.
        bb_utils.g_SaveStatistics();
        return 0;
    }

    public int p_OnResume() {
        // Volume 0 keeps a disabled setting silent after resume.
        bb_audio.g_SetMusicVolume(bb_globals.g_gMusicEnabled ? 1.0f : 0.0f);
        return 0;
    }
}
