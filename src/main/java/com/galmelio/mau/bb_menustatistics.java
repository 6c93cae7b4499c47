/*
 * Shows single-player and multi-player statistics side by side. g_MenuStatistics clears the screen
 * and calls g_DrawMenuStatisticsScreen, which draws the shared menu background, a title, one
 * g_DrawColumn per mode at x 180 and 540, and GUI group 6.
 */
package com.galmelio.mau;

class bb_menustatistics {
    /**
     * One column of figures centred on x: played and won games, win/loss, max win and max loss.
     */
    public static void g_DrawColumn(int heading, float x, int played, int won, int earned, int maxWin, int maxLoss) {
        // The heading is at y 320, and the figure rows follow from y 400, 64 apart.
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(heading), x, 320.0f, 2);
        bb_globals.g_gFontSmall.p_DrawText3(bb_globals.g_gLanguage.p_Get(21) + String.valueOf(played), x, 400.0f, 2);
        bb_globals.g_gFontSmall.p_DrawText3(bb_globals.g_gLanguage.p_Get(22) + String.valueOf(won), x, 464.0f, 2);
        // Played and won counts are printed with String.valueOf, while money amounts go through
        // bb_utils.g_IntToString.
        bb_globals.g_gFontSmall.p_DrawText3(bb_globals.g_gLanguage.p_Get(23) + bb_utils.g_IntToString(earned), x, 528.0f, 2);
        bb_globals.g_gFontSmall.p_DrawText3(bb_globals.g_gLanguage.p_Get(24) + bb_utils.g_IntToString(maxWin), x, 592.0f, 2);
        bb_globals.g_gFontSmall.p_DrawText3(bb_globals.g_gLanguage.p_Get(25) + bb_utils.g_IntToString(maxLoss), x, 656.0f, 2);
    }

    /**
     * Draws the statistics screen; fullAlpha forces the background images opaque, while text and
     * GUI always use g_gAlpha.
     */
    public static void g_DrawMenuStatisticsScreen(boolean fullAlpha) {
        bb_menumain.g_DrawMenuBackground(fullAlpha);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(5), 360.0f, 224.0f, 2);
        g_DrawColumn(19, 180.0f, bb_globals.g_gStatsSPPlayedGames, bb_globals.g_gStatsSPWonGames, bb_globals.g_gStatsSPEarnedMoney, bb_globals.g_gStatsSPMaxWin, bb_globals.g_gStatsSPMaxLoss);
        g_DrawColumn(20, 540.0f, bb_globals.g_gStatsMPPlayedGames, bb_globals.g_gStatsMPWonGames, bb_globals.g_gStatsMPEarnedMoney, bb_globals.g_gStatsMPMaxWin, bb_globals.g_gStatsMPMaxLoss);
        // Group 6 matches the state that the "Statistics" button requests in c_GUI.p_stateOf.
        bb_menumain.g_UpdateMenuGUI(6);
    }

    /**
     * Only draws; this screen handles no taps of its own.
     */
    public static void g_MenuStatistics() {
        bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
        g_DrawMenuStatisticsScreen(false);
    }
}
