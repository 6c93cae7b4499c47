/*
 * Holds the game's shared mutable state as package-level static fields with no methods. Fields
 * start at Java defaults: false, zero or null. Other classes read and write them directly. For
 * example, bb_controls reads g_gGameState, g_gScaleRatio, the translation, g_gSoundEnabled and
 * g_gSounds, and writes every mouse field.
 */
package com.galmelio.mau;

class bb_globals {

    static c_GameSinglePlayer g_gGSP;
    static c_MauMau g_gGame;
    /**
     * Edge flags set by bb_controls: pressed on the first call with touch 0 down, released on the
     * first call after it lifts. They change only in game states 2, 4 to 8.
     */
    static boolean g_gIsMousePressed;
    static boolean g_gIsMouseReleased;
    /**
     * Raw press and release points, in unscaled screen units, are written only while g_gGameState
     * is 8.
     */
    static float g_gMousePressedRawX;
    static float g_gMousePressedRawY;
    static float g_gMouseReleasedRawX;
    static float g_gMouseReleasedRawY;
    static boolean g_gSkipWithAs;
    static c_IntMap3 g_gLanguage;
    static c_IntMap4 g_gSounds;
    static c_IntMap5 g_gImages;
    static c_GUI g_gMenuGUI;
    static c_GUI g_gGameGUI;
    static c_GUI g_gActiveGUI;
    static c_BitmapFont g_gFontMain;
    static c_BitmapFont g_gFontSmall;
    /**
     * bb_controls tracks touch only while this is 2, 4, 5, 6, 7 or 8.
     */
    static int g_gGameState;
    static int g_gParentState;
    static int g_gRequestedState;
    static int g_gStateChangeTime;
    static boolean g_gSoundEnabled;
    static boolean g_gMusicEnabled;
    static c_Image g_gSplashScreen;
    static c_Image g_gSplashClassic;
    static boolean g_gShowPlayableCards;
    static float g_gFPS;
    static int g_gFPSCounter;
    static int g_gFPSLastUpdate;
    static boolean g_gButtonSoundPlayed;
    static boolean g_gFirstCall;
    static float g_gDiffTimeMS;
    static float g_gDiffTimeSec;
    static float g_gTimeMSOld;
    static boolean g_gIsLoadingInitialized;
    static float g_gAlpha;
    static float g_gRenderTime;
    static int g_gLoopTimeAll;
    static int g_gLoopTimeStart;
    static int g_gLoopTimeEnd;
    static int g_gRenderTimeAll;
    static float g_gAspectRatio;
    static float g_gBottomScreen;
    static float g_gMiddleAreaHeight;
    /**
     * Translation and scale map raw input to game coordinates as (raw - translate) / scale in
     * bb_controls, so a zero scale breaks that mapping.
     */
    static float g_gTranslateX;
    static float g_gTranslateY;
    static float g_gScaleRatio;
    static int g_gResX;
    static int g_gResY;
    static float g_gMousePressedX;
    static float g_gMousePressedY;
    static float g_gMouseReleasedX;
    static float g_gMouseReleasedY;
    /**
     * Refreshed on every g_Controls call regardless of state, both mapped and raw, so they always
     * show the latest pointer position.
     */
    static float g_gCurrentMouseX;
    static float g_gCurrentMouseY;
    static float g_gCurrentMouseRawX;
    static float g_gCurrentMouseRawY;
    static int g_gSPMoney;
    static c_Opponent[] g_gOpponents;
    static int g_gStatsSPPlayedGames;
    static int g_gStatsSPWonGames;
    static int g_gStatsSPMaxWin;
    static int g_gStatsSPMaxLoss;
    static int g_gStatsSPEarnedMoney;
    static int g_gStatsMPPlayedGames;
    static int g_gStatsMPWonGames;
    static int g_gStatsMPMaxWin;
    static int g_gStatsMPMaxLoss;
    static int g_gStatsMPEarnedMoney;
    static boolean g_gShowAds;
    static String g_gMPKey;
    static boolean g_gIsMultiPlayerAvailable;
    static boolean g_gIsFullVersion;
    static String g_gMPPlayerName;
    static boolean g_gMPShowRankingList;
    static int g_gAIState;
    static boolean g_gTitleMusicStarted;
    static int g_gGameStartTime;
    static String g_LANGUAGE;

}
