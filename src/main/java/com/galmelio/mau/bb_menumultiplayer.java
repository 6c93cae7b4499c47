/*
 * Draws the multiplayer screen over the shared menu background, with texts chosen by
 * g_gMPShowRankingList. Without the ranking list it adds two labels at x 32, an icon and one pair
 * of captions. With it, a different caption pair goes in the same slots. The GUI for handle 4 is
 * updated between the two text groups, so the labels lie under the GUI and the captions over it.
 */
package com.galmelio.mau;

class bb_menumultiplayer {
    public static void g_DrawMenuMPScreen(boolean fullAlpha) {
        bb_menumain.g_DrawMenuBackground(fullAlpha);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(3), 360.0f, 224.0f, 2);
        if (!bb_globals.g_gMPShowRankingList) {
            bb_globals.g_gFontMain.p_DrawText2(bb_globals.g_gLanguage.p_Get(50), 32.0f, 304.0f);
            bb_globals.g_gFontMain.p_DrawText2(bb_globals.g_gLanguage.p_Get(51), 32.0f, 384.0f);
            bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(25), 180.0f, 380.0f, 0);
        }
        bb_menumain.g_UpdateMenuGUI(4);
        if (!bb_globals.g_gMPShowRankingList) {
            // Captions sit 70 and 170 units below the vertical middle: with g_gBottomScreen 1280,
            // y = 710 and 810.
            bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(52), 360.0f, (((bb_globals.g_gBottomScreen / 2.0f) - 40.0f) + 80.0f) + 20.0f + 10.0f, 2);
            bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(53), 360.0f, (((bb_globals.g_gBottomScreen / 2.0f) - 40.0f) + 80.0f) + 20.0f + 80.0f + 20.0f + 10.0f, 2);
            return;
        }
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(54), 360.0f, (((bb_globals.g_gBottomScreen / 2.0f) - 40.0f) + 80.0f) + 20.0f + 10.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(55), 360.0f, (((bb_globals.g_gBottomScreen / 2.0f) - 40.0f) + 80.0f) + 20.0f + 80.0f + 20.0f + 10.0f, 2);
    }

    public static void g_MenuMultiPlayer() {
        bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
        g_DrawMenuMPScreen(false);
    }
}
