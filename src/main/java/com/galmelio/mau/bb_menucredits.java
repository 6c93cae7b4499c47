package com.galmelio.mau;

class bb_menucredits {
    /**
     * Draws the credits screen; fullAlpha forces the background images opaque, while text and GUI
     * always use g_gAlpha.
     */
    public static void g_DrawMenuCreditsScreen(boolean fullAlpha) {
        if (fullAlpha) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(1), 360.0f, bb_globals.g_gBottomScreen / 2.0f, 0);
        bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(2), 0.0f, bb_globals.g_gMiddleAreaHeight, 0);
        bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(17), 360.0f, 113.0f, 0);
        // Resets alpha after the background so the title texts and GUI fade with g_gAlpha.
        bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(6), 360.0f, 224.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(26), 360.0f, 288.0f, 2);
        // Switches the menu GUI to handle ID 7 before updating and painting, so its controls match
        // this screen.
        bb_globals.g_gActiveGUI = bb_globals.g_gMenuGUI;
        bb_globals.g_gActiveGUI.m_activeHandleID = 7;
        bb_globals.g_gMenuGUI.p_update();
        bb_globals.g_gMenuGUI.p_paint();
    }

    public static void g_MenuCredits() {
        // gameState is read but not used.
        int gameState = bb_globals.g_gGameState;
        bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
        g_DrawMenuCreditsScreen(false);
    }
}
