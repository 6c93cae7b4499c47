/*
 * Draws the options screen and applies taps to its settings. g_MenuOptions clears the screen,
 * draws it through g_DrawMenuOptionsScreen and, on a mouse release, passes each row whose band
 * holds the release Y to g_ChangeRow. g_IsRowOn decides which rows get the tick image. Rows 2 and
 * 3 both read one language value, and rows 5 and 6 both read one flag, so exactly one row of each
 * pair is on.
 */
package com.galmelio.mau;

class bb_menuoptions {
    /**
     * The rows: their text IDs and heights. Rows 0 and 1 sit under heading 27 (audio), 2 and 3
     * under 30 (language), 4 to 6 under 33 (other).
     */
    static int[] g_ROW_TEXTS = {28, 29, 31, 32, 34, 35, 36};
    /**
     * Rows in a group are 72 apart and a tap band is 64 high, so the 8-pixel gaps mean a release
     * hits at most one row, e.g. 376 to 440, then 448 to 512.
     */
    static float[] g_ROW_Y = {376.0f, 448.0f, 600.0f, 672.0f, 824.0f, 896.0f, 968.0f};

    public static boolean g_IsRowOn(int row) {
        if (row == 0) {
            return bb_globals.g_gSoundEnabled;
        } else if (row == 1) {
            return bb_globals.g_gMusicEnabled;
        } else if (row == 2) {
            // Any language code other than "de" counts as the row 3 choice.
            return bb_globals.g_LANGUAGE.compareTo("de") == 0;
        } else if (row == 3) {
            return bb_globals.g_LANGUAGE.compareTo("de") != 0;
        } else if (row == 4) {
            return bb_globals.g_gShowPlayableCards;
        } else if (row == 5) {
            return bb_globals.g_gSkipWithAs;
        }
        // Row 6, and any higher number, is the opposite of row 5.
        return !bb_globals.g_gSkipWithAs;
    }

    /**
     * Changes the setting of a tapped row and keeps it with g_SaveStatistics.
     */
    public static void g_ChangeRow(int row) {
        if (row == 0) {
            bb_globals.g_gSoundEnabled = !bb_globals.g_gSoundEnabled;
        } else if (row == 1) {
            bb_globals.g_gMusicEnabled = !bb_globals.g_gMusicEnabled;
            // The music volume follows the flag at once: 1 when on, 0 when off.
            bb_audio.g_SetMusicVolume(bb_globals.g_gMusicEnabled ? 1.0f : 0.0f);
        } else if (row == 2 || row == 3) {
            bb_globals.g_LANGUAGE = row == 2 ? "de" : "en";
            // Runs after g_LANGUAGE is set, so it sees the new code.
            bb_language.g_InitLanguages();
        } else if (row == 4) {
            bb_globals.g_gShowPlayableCards = !bb_globals.g_gShowPlayableCards;
        } else {
            // Rows 5 and 6 set the flag instead of toggling it, so tapping the row that is already
            // on changes nothing.
            bb_globals.g_gSkipWithAs = row == 5;
        }
        // Tests the flag after the change, so turning sound off makes no click and turning it on
        // plays one.
        if (bb_globals.g_gSoundEnabled) {
            bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(2), 1, 0);
        }
        // Every change is saved at once.
        bb_utils.g_SaveStatistics();
    }

    /**
     * Draws the options screen; fullAlpha forces the background images opaque, while text and GUI
     * always use g_gAlpha.
     */
    public static void g_DrawMenuOptionsScreen(boolean fullAlpha) {
        bb_menumain.g_DrawMenuBackground(fullAlpha);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(4), 360.0f, 224.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(27), 360.0f, 304.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(30), 360.0f, 528.0f, 2);
        bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(33), 360.0f, 752.0f, 2);
        for (int row = 0; row < g_ROW_TEXTS.length; row++) {
            // Image 23 is the empty box; image 22 is drawn over it only when the row is on.
            bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(23), 40.0f, g_ROW_Y[row], 0);
            if (g_IsRowOn(row)) {
                bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(22), 40.0f, g_ROW_Y[row], 0);
            }
            bb_globals.g_gFontMain.p_DrawText2(bb_globals.g_gLanguage.p_Get(g_ROW_TEXTS[row]), 128.0f, g_ROW_Y[row] + 10.0f);
        }
        // Group 5 matches the state that the "Options" button requests in c_GUI.p_stateOf.
        bb_menumain.g_UpdateMenuGUI(5);
    }

    /**
     * A released tap on a row, 64 high, changes that row's setting once.
     */
    public static void g_MenuOptions() {
        bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
        g_DrawMenuOptionsScreen(false);
        if (bb_globals.g_gIsMouseReleased) {
            // The release is consumed before the rows are checked, so it changes a setting only
            // once.
            bb_globals.g_gIsMouseReleased = false;
            for (int row = 0; row < g_ROW_Y.length; row++) {
                if (bb_globals.g_gMouseReleasedY >= g_ROW_Y[row] && bb_globals.g_gMouseReleasedY < g_ROW_Y[row] + 64.0f) {
                    g_ChangeRow(row);
                }
            }
        }
    }
}
