/*
 * Draws the main menu and the menu chrome the other screens share. g_MenuMain makes the menu GUI
 * active at full alpha with events enabled, clears to black, and draws the background and four
 * translated entries. It starts the title track once, muted, and raises the volume to 1 only when
 * music is enabled. Other menu screens and the fader also call g_DrawMenuBackground and
 * g_UpdateMenuGUI, so the active GUI and its handle ID are set inside g_UpdateMenuGUI on each
 * call.
 */
package com.galmelio.mau;

class bb_menumain {
    /**
     * Background, banner and logo of a menu screen; fullAlpha draws them opaque, and alpha is then
     * back at g_gAlpha for the screen's texts and GUI.
     */
    public static void g_DrawMenuBackground(boolean fullAlpha) {
        if (fullAlpha) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(1), 360.0f, bb_globals.g_gBottomScreen / 2.0f, 0);
        bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(2), 0.0f, bb_globals.g_gMiddleAreaHeight, 0);
        bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(17), 360.0f, 113.0f, 0);
        bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
    }

    /**
     * Makes the menu GUI active with the given handle ID, then updates and paints it.
     */
    public static void g_UpdateMenuGUI(int handleID) {
        bb_globals.g_gActiveGUI = bb_globals.g_gMenuGUI;
        bb_globals.g_gActiveGUI.m_activeHandleID = handleID;
        bb_globals.g_gMenuGUI.p_update();
        bb_globals.g_gMenuGUI.p_paint();
    }

    public static void g_DrawMenuList() {
        // Each screen passes its own ID: 1 for this list, 7 for credits, 4 for multiplayer.
        g_UpdateMenuGUI(1);
        // Entries are 100 units apart at x 360, the first 130 above the vertical middle. With
        // g_gBottomScreen 1280 the y values are 510, 610, 710 and 810.
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(2), 360.0f, ((bb_globals.g_gBottomScreen / 2.0f) - 40.0f) - 100 + 10.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(4), 360.0f, ((bb_globals.g_gBottomScreen / 2.0f) - 40.0f) + 10.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(5), 360.0f, ((bb_globals.g_gBottomScreen / 2.0f) - 40.0f) + 100 + 10.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(6), 360.0f, ((bb_globals.g_gBottomScreen / 2.0f) - 40.0f) + 200 + 10.0f, 2);
    }

    public static void g_DrawMenuScreen(boolean fullAlpha) {
        g_DrawMenuBackground(fullAlpha);
        g_DrawMenuList();
    }

    public static void g_MenuMain() {
        bb_globals.g_gMPShowRankingList = false;
        bb_globals.g_gActiveGUI = bb_globals.g_gMenuGUI;
        bb_globals.g_gActiveGUI.m_alpha = 1.0f;
        bb_globals.g_gActiveGUI.m_canHandleEvents = true;
        bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
        g_DrawMenuScreen(false);
        // Playback starts at volume 0, so nothing is heard when music is disabled. The flag keeps
        // the track from restarting on each call.
        if (!bb_globals.g_gTitleMusicStarted) {
            bb_audio.g_SetMusicVolume(0.0f);
            bb_audio.g_PlayMusic("monkey://data/music/title.mp3", 1);
            bb_globals.g_gTitleMusicStarted = true;
        }
        if (bb_globals.g_gMusicEnabled) {
            bb_audio.g_SetMusicVolume(1.0f);
        }
    }
}
