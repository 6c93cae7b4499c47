/*
 * Sets up the program's shared static state and then builds the game object. bbInit writes start
 * values into the static fields of the app, async-event, device, random, image and globals
 * classes, and bbMain stores a new c_MauMau in bb_globals.g_gGame. bbInit has to run first,
 * because it sets g_gGame back to null and would drop a game made before it.
 */
package com.galmelio.mau;

/**
 * The program's start: bbInit gives every global its start value, bbMain makes the app.
 */
class bb_ {

    public static int bbInit() {
        bb_app.g__game = BBGame.Game();
        bb_app.g__app = null;
        bb_app.g__delegate = null;
        bb_app.g__devWidth = 0;
        bb_app.g__devHeight = 0;
        bb_app.g__devWinWidth = 0;
        bb_app.g__devWinHeight = 0;
        bb_app.g__updateRate = 0;
        bb_app.g__desktopMode = null;
        // An empty array rather than null, so a loop over the display modes sees zero entries.
        bb_app.g__displayModes = new c_DisplayMode[0];
        // The list of async event sources starts as a new, empty stack.
        bb_asyncevent.g__sources = new c_Stack2().m_Stack_new();
        bb_asyncevent.g__current = null;
        bb_audio.g_device = null;
        bb_input.g_device = null;
        bb_graphics.g_device = null;
        // A fixed seed, so bb_random.g_Rnd yields the same sequence of values on every run that
        // starts here.
        bb_random.g_Seed = 1234;
        c_Image.m_DefaultFlags = 0;
        bb_globals.g_gGSP = null;
        bb_globals.g_gGame = null;
        bb_globals.g_gIsMousePressed = false;
        bb_globals.g_gIsMouseReleased = false;
        bb_globals.g_gMousePressedRawX = 0.0f;
        bb_globals.g_gMousePressedRawY = 0.0f;
        bb_globals.g_gMouseReleasedRawX = 0.0f;
        bb_globals.g_gMouseReleasedRawY = 0.0f;
        // False means bb_ai treats a card with type % 8 == 1 as the skip card, and options row 6
        // shows as ticked.
        bb_globals.g_gSkipWithAs = false;
        bb_globals.g_gLanguage = null;
        bb_globals.g_gSounds = null;
        bb_globals.g_gImages = null;
        bb_globals.g_gMenuGUI = null;
        bb_globals.g_gGameGUI = null;
        bb_globals.g_gActiveGUI = null;
        bb_globals.g_gFontMain = null;
        bb_globals.g_gFontSmall = null;
        // Current and requested state both start at 1, so the two agree at start.
        bb_globals.g_gGameState = 1;
        bb_globals.g_gParentState = 0;
        bb_globals.g_gRequestedState = 1;
        bb_globals.g_gStateChangeTime = 0;
        // Both start on, so options rows 0 and 1 show as ticked.
        bb_globals.g_gSoundEnabled = true;
        bb_globals.g_gMusicEnabled = true;
        bb_globals.g_gSplashScreen = null;
        bb_globals.g_gSplashClassic = null;
        bb_globals.g_gShowPlayableCards = false;
        bb_globals.g_gFPS = 0.0f;
        bb_globals.g_gFPSCounter = 0;
        bb_globals.g_gFPSLastUpdate = 0;
        bb_globals.g_gButtonSoundPlayed = false;
        bb_globals.g_gFirstCall = true;
        bb_globals.g_gDiffTimeMS = 0.0f;
        bb_globals.g_gDiffTimeSec = 0.0f;
        bb_globals.g_gTimeMSOld = 0.0f;
        bb_globals.g_gIsLoadingInitialized = false;
        bb_globals.g_gAlpha = 0.0f;
        bb_globals.g_gRenderTime = 0.0f;
        bb_globals.g_gLoopTimeAll = 0;
        bb_globals.g_gLoopTimeStart = 0;
        bb_globals.g_gLoopTimeEnd = 0;
        bb_globals.g_gRenderTimeAll = 0;
        bb_globals.g_gAspectRatio = 0.0f;
        bb_globals.g_gBottomScreen = 0.0f;
        bb_globals.g_gMiddleAreaHeight = 0.0f;
        bb_globals.g_gTranslateX = 0.0f;
        bb_globals.g_gTranslateY = 0.0f;
        bb_globals.g_gScaleRatio = 0.0f;
        bb_globals.g_gResX = 0;
        bb_globals.g_gResY = 0;
        bb_globals.g_gMousePressedX = 0.0f;
        bb_globals.g_gMousePressedY = 0.0f;
        bb_globals.g_gMouseReleasedX = 0.0f;
        bb_globals.g_gMouseReleasedY = 0.0f;
        bb_globals.g_gCurrentMouseX = 0.0f;
        bb_globals.g_gCurrentMouseY = 0.0f;
        bb_globals.g_gCurrentMouseRawX = 0.0f;
        bb_globals.g_gCurrentMouseRawY = 0.0f;
        // The single-player money starts at 10000.
        bb_globals.g_gSPMoney = 10000;
        // Thirty opponent slots, all null until something fills them.
        bb_globals.g_gOpponents = new c_Opponent[30];
        bb_globals.g_gStatsSPPlayedGames = 0;
        bb_globals.g_gStatsSPWonGames = 0;
        bb_globals.g_gStatsSPMaxWin = 0;
        bb_globals.g_gStatsSPMaxLoss = 0;
        bb_globals.g_gStatsSPEarnedMoney = 0;
        bb_globals.g_gStatsMPPlayedGames = 0;
        bb_globals.g_gStatsMPWonGames = 0;
        bb_globals.g_gStatsMPMaxWin = 0;
        bb_globals.g_gStatsMPMaxLoss = 0;
        bb_globals.g_gStatsMPEarnedMoney = 0;
        bb_globals.g_gShowAds = false;
        bb_globals.g_gMPKey = "NIL";
        bb_globals.g_gIsMultiPlayerAvailable = false;
        bb_globals.g_gIsFullVersion = false;
        bb_globals.g_gMPPlayerName = "Nobody";
        bb_globals.g_gMPShowRankingList = false;
        // 0 is none of bb_ai's states 1 to 4, so g_PerformAI does nothing until a human seat
        // (current player below 2) makes it set 1.
        bb_globals.g_gAIState = 0;
        bb_globals.g_gTitleMusicStarted = false;
        bb_globals.g_gGameStartTime = 0;
        // With "en", options row 3 is ticked and row 2 is not, because both compare against "de".
        bb_globals.g_LANGUAGE = "en";
        return 0;
    }

    /**
     * Must follow bbInit, which would otherwise set the game made here back to null.
     */
    public static int bbMain() {
        bb_globals.g_gGame = new c_MauMau().m_MauMau_new();
        return 0;
    }
}
