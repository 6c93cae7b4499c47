/*
 * Utility routines that read and write the shared globals in bb_globals: screen scaling from the
 * device size, saving and loading opponent money, single-player statistics and settings as one
 * comma-separated string, text formatting of hundredths, point distance and frame timing. Saving
 * and loading depend on a fixed field order: 0-29 opponent money, 30 single-player money, 31-35
 * statistics, 36-39 flags, 40 key, 41 name, and 42-43 two newer flags. g_LoadStatistics first runs
 * g_CheckFileConsistency, which writes a save when none exists or when it has fewer than 42
 * fields, so that indices 0-41 can be read.
 */
package com.galmelio.mau;

import com.cerberus.LangUtil;

class bb_utils {

    /**
     * Derives scale and screen bottom for a 720-wide, 1280-tall layout from the device size. For
     * example, 1080x1920 gives aspect 1.7778, relative ratio 1.0 and bottom 1280, while 1536x2048
     * gives aspect 1.3333, ratio 0.75 and bottom 960.
     */
    public static void g_CheckForResolution() {
        float l_Width;
        float l_Height;
        // Scale and translation are reset first, and both translations stay zero in this method.
        bb_globals.g_gScaleRatio = 1.0f;
        bb_globals.g_gTranslateX = 0.0f;
        bb_globals.g_gTranslateY = 0.0f;
        l_Width = bb_app.g_DeviceWidth();
        l_Height = bb_app.g_DeviceHeight();
        bb_globals.g_gResX = bb_app.g_DeviceWidth();
        bb_globals.g_gResY = bb_app.g_DeviceHeight();
        // Height divided by width, so taller screens give larger values.
        bb_globals.g_gAspectRatio = l_Height / l_Width;
        // Aspect ratio relative to a 16:9 screen
        float l_RealRatio = bb_globals.g_gAspectRatio / 1.7777778f;
        // Scale is device width over 720, so 1080 gives 1.5; height does not affect it.
        bb_globals.g_gScaleRatio = (l_Width / 720.0f);
        bb_globals.g_gBottomScreen = l_RealRatio * 1280.0f;

        // Screens taller than 16:9 would exceed 1280 (1080x2400 gives 1600), so the bottom is
        // capped at the 16:9 value.
        if (bb_globals.g_gBottomScreen > 1280.0f) {
            bb_globals.g_gBottomScreen = 1280.0f;
        }

        // Reserve Space for ads
        if (bb_globals.g_gShowAds) {
            // With ads shown, the middle area becomes the bottom minus 113, so 1280 gives 1167.
            // Without ads, the bottom is added to whatever value the field already holds.
            bb_globals.g_gMiddleAreaHeight = -113.0f;
        }
        bb_globals.g_gMiddleAreaHeight += bb_globals.g_gBottomScreen;
    }

    /**
     * Serialises the state into 44 comma-separated fields in the order g_LoadStatistics parses
     * them by index, then passes the string to g_SaveState. Adding or moving a field here needs
     * the same change there.
     */
    public static void g_SaveStatistics() {
        String l_State = "";
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[0].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[1].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[2].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[3].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[4].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[5].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[6].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[7].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[8].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[9].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[10].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[11].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[12].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[13].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[14].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[15].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[16].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[17].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[18].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[19].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[20].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[21].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[22].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[23].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[24].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[25].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[26].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[27].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[28].m__money) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gOpponents[29].m__money) + ",");
        // Fields 30-35 hold single-player money and the five single-player statistics.
        l_State = l_State + (String.valueOf(bb_globals.g_gSPMoney) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gStatsSPPlayedGames) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gStatsSPWonGames) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gStatsSPEarnedMoney) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gStatsSPMaxWin) + ",");
        l_State = l_State + (String.valueOf(bb_globals.g_gStatsSPMaxLoss) + ",");
        // Booleans are written as 1 or 0, and load treats only an exact 1 as true.
        if (bb_globals.g_gSoundEnabled) {
            l_State = l_State + "1,";
        } else {
            l_State = l_State + "0,";
        }
        if (bb_globals.g_gMusicEnabled) {
            l_State = l_State + "1,";
        } else {
            l_State = l_State + "0,";
        }
        // Language is written as 1 for en and 2 for any other value; load maps anything but 1 to
        // de.
        if (bb_globals.g_LANGUAGE.compareTo("en") == 0) {
            l_State = l_State + "1,";
        } else {
            l_State = l_State + "2,";
        }
        if (bb_globals.g_gShowPlayableCards) {
            l_State = l_State + "1,";
        } else {
            l_State = l_State + "0,";
        }
        // Key and name are written unescaped, so they must contain no comma, or every later field
        // would shift on load.
        l_State = l_State + (bb_globals.g_gMPKey + ",");
        l_State = l_State + (bb_globals.g_gMPPlayerName + ",");

        if (bb_globals.g_gIsFullVersion) {
            l_State = l_State + "1,";
        } else {
            l_State = l_State + "0,";
        }

        // The last field has no trailing comma, so the string has 44 fields, the count
        // g_LoadStatistics checks before reading fields 42 and 43.
        if (bb_globals.g_gSkipWithAs) {
            l_State = l_State + "1";
        } else {
            l_State = l_State + "0";
        }

        bb_app.g_SaveState(l_State);
    }

    /**
     * Makes sure the stored state can be parsed. An empty state is replaced by a save of the
     * current globals. A state with fewer than 42 fields first gets defaults for sound, music,
     * playable cards, key, name and 10000 single-player money, and is then rewritten with opponent
     * money and statistics taken from their current values.
     */
    public static void g_CheckFileConsistency() {
        String l_State = "";
        l_State = bb_app.g_LoadState();
        if (!(l_State.length() == 0)) {
            // Check it
            String[] l_ssplit = bb_std_lang.split(l_State, ",");
            // 42 is the number of fields g_LoadStatistics reads without a check, so a 42-field
            // save without the two newer flags passes.
            if (bb_std_lang.length(l_ssplit) < 42) {
                bb_globals.g_gSoundEnabled = true;
                bb_globals.g_gMusicEnabled = true;
                bb_globals.g_gShowPlayableCards = false;
                bb_globals.g_gMPKey = "NIL";
                bb_globals.g_gMPPlayerName = "Nobody";
                bb_globals.g_gSPMoney = 10000;

                g_SaveStatistics();
            }
        } else {
            g_SaveStatistics();
        }
    }

    /**
     * Restores the globals from the saved string by fixed index. The consistency check may rewrite
     * the save, so the state is loaded after it.
     */
    public static void g_LoadStatistics() {
        String l_State = "";
        g_CheckFileConsistency();
        l_State = bb_app.g_LoadState();
        String[] l_Split = bb_std_lang.split(l_State, ",");
        // Numeric fields are trimmed before parsing; the flag, key and name fields below are not.
        bb_globals.g_gOpponents[0].m__money = LangUtil.parseInt(l_Split[0].trim());
        bb_globals.g_gOpponents[1].m__money = LangUtil.parseInt(l_Split[1].trim());
        bb_globals.g_gOpponents[2].m__money = LangUtil.parseInt(l_Split[2].trim());
        bb_globals.g_gOpponents[3].m__money = LangUtil.parseInt(l_Split[3].trim());
        bb_globals.g_gOpponents[4].m__money = LangUtil.parseInt(l_Split[4].trim());
        bb_globals.g_gOpponents[5].m__money = LangUtil.parseInt(l_Split[5].trim());
        bb_globals.g_gOpponents[6].m__money = LangUtil.parseInt(l_Split[6].trim());
        bb_globals.g_gOpponents[7].m__money = LangUtil.parseInt(l_Split[7].trim());
        bb_globals.g_gOpponents[8].m__money = LangUtil.parseInt(l_Split[8].trim());
        bb_globals.g_gOpponents[9].m__money = LangUtil.parseInt(l_Split[9].trim());
        bb_globals.g_gOpponents[10].m__money = LangUtil.parseInt(l_Split[10].trim());
        bb_globals.g_gOpponents[11].m__money = LangUtil.parseInt(l_Split[11].trim());
        bb_globals.g_gOpponents[12].m__money = LangUtil.parseInt(l_Split[12].trim());
        bb_globals.g_gOpponents[13].m__money = LangUtil.parseInt(l_Split[13].trim());
        bb_globals.g_gOpponents[14].m__money = LangUtil.parseInt(l_Split[14].trim());
        bb_globals.g_gOpponents[15].m__money = LangUtil.parseInt(l_Split[15].trim());
        bb_globals.g_gOpponents[16].m__money = LangUtil.parseInt(l_Split[16].trim());
        bb_globals.g_gOpponents[17].m__money = LangUtil.parseInt(l_Split[17].trim());
        bb_globals.g_gOpponents[18].m__money = LangUtil.parseInt(l_Split[18].trim());
        bb_globals.g_gOpponents[19].m__money = LangUtil.parseInt(l_Split[19].trim());
        bb_globals.g_gOpponents[20].m__money = LangUtil.parseInt(l_Split[20].trim());
        bb_globals.g_gOpponents[21].m__money = LangUtil.parseInt(l_Split[21].trim());
        bb_globals.g_gOpponents[22].m__money = LangUtil.parseInt(l_Split[22].trim());
        bb_globals.g_gOpponents[23].m__money = LangUtil.parseInt(l_Split[23].trim());
        bb_globals.g_gOpponents[24].m__money = LangUtil.parseInt(l_Split[24].trim());
        bb_globals.g_gOpponents[25].m__money = LangUtil.parseInt(l_Split[25].trim());
        bb_globals.g_gOpponents[26].m__money = LangUtil.parseInt(l_Split[26].trim());
        bb_globals.g_gOpponents[27].m__money = LangUtil.parseInt(l_Split[27].trim());
        bb_globals.g_gOpponents[28].m__money = LangUtil.parseInt(l_Split[28].trim());
        bb_globals.g_gOpponents[29].m__money = LangUtil.parseInt(l_Split[29].trim());
        bb_globals.g_gSPMoney = LangUtil.parseInt(l_Split[30].trim());
        bb_globals.g_gStatsSPPlayedGames = LangUtil.parseInt(l_Split[31].trim());
        bb_globals.g_gStatsSPWonGames = LangUtil.parseInt(l_Split[32].trim());
        bb_globals.g_gStatsSPEarnedMoney = LangUtil.parseInt(l_Split[33].trim());
        bb_globals.g_gStatsSPMaxWin = LangUtil.parseInt(l_Split[34].trim());
        bb_globals.g_gStatsSPMaxLoss = LangUtil.parseInt(l_Split[35].trim());

        // Exact comparison with 1, so any other text, including 0 or a 1 with spaces, gives false.
        if (l_Split[36].compareTo("1") == 0) {
            bb_globals.g_gSoundEnabled = true;
        } else {
            bb_globals.g_gSoundEnabled = false;
        }
        if (l_Split[37].compareTo("1") == 0) {
            bb_globals.g_gMusicEnabled = true;
        } else {
            bb_globals.g_gMusicEnabled = false;
        }
        if (l_Split[38].compareTo("1") == 0) {
            bb_globals.g_LANGUAGE = "en";
        } else {
            bb_globals.g_LANGUAGE = "de";
        }
        if (l_Split[39].compareTo("1") == 0) {
            bb_globals.g_gShowPlayableCards = true;
        } else {
            bb_globals.g_gShowPlayableCards = false;
        }
        bb_globals.g_gMPKey = l_Split[40];
        bb_globals.g_gMPPlayerName = l_Split[41];

        // Newer save format with two extra fields
        if (bb_std_lang.length(l_Split) == 44) {
            // In a 42-field save these two flags keep their current values.
            if (l_Split[42].compareTo("1") == 0) {
                bb_globals.g_gIsFullVersion = true;
            } else {
                bb_globals.g_gIsFullVersion = false;
            }

            if (l_Split[43].compareTo("1") == 0) {
                bb_globals.g_gSkipWithAs = true;
            } else {
                bb_globals.g_gSkipWithAs = false;
            }
        }
        // Runs after g_LANGUAGE is set, so language setup sees the loaded choice.
        bb_language.g_InitLanguages();
    }

    /**
     * Formats a value in hundredths with a comma decimal separator and two decimals, without
     * thousands grouping. For example, 5 gives 0,05, 42 gives 0,42, 1234 splits into 12 and 34 to
     * give 12,34, 1205 gives 12,05, and -7 gives -0,07.
     */
    public static String g_IntToString(int l_Input) {
        int l_Negative = 0;
        String l_Output = "";
        String l_Whole = "";
        String l_Cents = "";
        // The sign is removed before formatting and added back as a leading minus at the end.
        if (l_Input < 0) {
            l_Negative = 1;
            l_Input = bb_math.g_Abs(l_Input);
        }
        if (l_Input < 10) {
            l_Output = "0,0" + String.valueOf(l_Input);
        } else if (l_Input < 100) {
            l_Output = "0," + String.valueOf(l_Input);
        } else {
            int l_hu = l_Input / 100;
            l_Whole = String.valueOf(l_hu);
            int l_ze = l_Input - l_hu * 100;
            l_Cents = String.valueOf(l_ze);
            l_Output = l_Whole + ",";
            if (l_ze < 10) {
                l_Output = l_Output + "0";
            }
            l_Output = l_Output + l_Cents;
        }
        if (l_Negative != 0) {
            return "-" + l_Output;
        }
        return l_Output;
    }

    /**
     * Euclidean distance between two integer points: (0,0) and (3,4) give 25 under the root and a
     * result of 5. The differences and squares are computed in int before conversion to float.
     */
    public static float g_GetDist(int l_X1, int l_Y1, int l_X2, int l_Y2) {
        int l_ResX = 0;
        int l_ResY = 0;
        float l_Val = 0.0f;
        l_ResX = l_X1 - l_X2;
        l_ResY = l_Y1 - l_Y2;
        l_Val = l_ResX * l_ResX + l_ResY * l_ResY;
        l_Val = (float)Math.sqrt(l_Val);
        return l_Val;
    }

    /**
     * Expects g_gLoopTimeStart and g_gLoopTimeEnd to hold this frame's loop bounds. It adds the
     * loop time to a running total and takes the wall-clock delta since the previous call in
     * milliseconds and seconds. Once more than 500 ms have passed since the last update, it
     * averages the total over the counted frames and resets both.
     */
    public static void g_UpdateFPS() {
        bb_globals.g_gLoopTimeAll = bb_globals.g_gLoopTimeEnd - bb_globals.g_gLoopTimeStart;
        bb_globals.g_gRenderTimeAll = bb_globals.g_gRenderTimeAll + bb_globals.g_gLoopTimeAll;
        bb_globals.g_gDiffTimeMS = bb_app.g_Millisecs() - bb_globals.g_gTimeMSOld;
        bb_globals.g_gDiffTimeSec = bb_globals.g_gDiffTimeMS / 1000.0f;
        bb_globals.g_gTimeMSOld = bb_app.g_Millisecs();
        bb_globals.g_gFPSCounter = bb_globals.g_gFPSCounter + 1;

        // Calculate fps
        if (bb_globals.g_gLoopTimeStart - bb_globals.g_gFPSLastUpdate > 500) {
            // The counter is at least 1 here because it was incremented above. For example, 30
            // frames totalling 480 ms give 16 ms per frame and 62.5 fps.
            bb_globals.g_gRenderTime = (float)bb_globals.g_gRenderTimeAll / bb_globals.g_gFPSCounter;
            // Clamping to 1 ms keeps the division below finite and caps the reported rate at 1000
            // fps.
            if (bb_globals.g_gRenderTime < 1.0f) {
                bb_globals.g_gRenderTime = 1.0f;
            }
            bb_globals.g_gRenderTimeAll = 0;
            bb_globals.g_gFPSLastUpdate = bb_globals.g_gLoopTimeStart;
            bb_globals.g_gFPS = 1000.0f / bb_globals.g_gRenderTime;
            bb_globals.g_gFPSCounter = 0;
        }
    }
}
