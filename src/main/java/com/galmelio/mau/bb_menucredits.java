/*
 * Draws the credits screen as the shared menu background, two translated lines at x 360, then the
 * menu GUI under handle 7, the state number g_FadeMenu uses for credits.
 */
package com.galmelio.mau;

class bb_menucredits {
    public static void g_DrawMenuCreditsScreen(boolean fullAlpha) {
        bb_menumain.g_DrawMenuBackground(fullAlpha);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(6), 360.0f, 224.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(26), 360.0f, 288.0f, 2);
        bb_menumain.g_UpdateMenuGUI(7);
    }

    public static void g_MenuCredits() {
        bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
        g_DrawMenuCreditsScreen(false);
    }
}
