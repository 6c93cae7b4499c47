/*
 * Sets up the game's shared state in bb_globals at startup. It loads images and sounds into
 * integer-keyed maps, draws each image once, and builds two GUIs whose buttons reuse those images.
 * g_Initialize fixes the order: create the image and sound maps, record the start time, load,
 * cache, then build the GUIs, because caching and every button lookup read the maps that loading
 * fills. The loading screen and the opponent table are set up by separate entry points that
 * g_Initialize does not call. g_InitLoadScreen creates the language map that bb_language then
 * fills.
 */
package com.galmelio.mau;

//=============================================================================
//  Reset/Initialize Global Values
//=============================================================================
class bb_init
{
    /**
     * Fills slots 0 to 29 of bb_globals.g_gOpponents with 30 opponents, each built with the same
     * second argument, 10000. The array must already exist with at least 30 slots: a shorter array
     * throws ArrayIndexOutOfBoundsException at its first missing index, and a null array throws
     * NullPointerException at slot 0.
     */
    public static void g_InitOpponents()
    {
        // Each slot gets the result of m_Opponent_new on a newly created c_Opponent, so calling
        // g_InitOpponents again overwrites all 30 slots.
        bb_globals.g_gOpponents[0] = new c_Opponent().m_Opponent_new("Ben",   10000);
        bb_globals.g_gOpponents[1] = new c_Opponent().m_Opponent_new("Jule",  10000);
        bb_globals.g_gOpponents[2] = new c_Opponent().m_Opponent_new("Raffi", 10000);
        bb_globals.g_gOpponents[3] = new c_Opponent().m_Opponent_new("Horst", 10000);
        bb_globals.g_gOpponents[4] = new c_Opponent().m_Opponent_new("Paul",  10000);
        bb_globals.g_gOpponents[5] = new c_Opponent().m_Opponent_new("Rudi",  10000);
        bb_globals.g_gOpponents[6] = new c_Opponent().m_Opponent_new("Josef", 10000);
        bb_globals.g_gOpponents[7] = new c_Opponent().m_Opponent_new("Rita",  10000);
        bb_globals.g_gOpponents[8] = new c_Opponent().m_Opponent_new("Max",   10000);
        bb_globals.g_gOpponents[9] = new c_Opponent().m_Opponent_new("Sepp",  10000);
        bb_globals.g_gOpponents[10] = new c_Opponent().m_Opponent_new("Anne", 10000);
        bb_globals.g_gOpponents[11] = new c_Opponent().m_Opponent_new("Leo",  10000);
        bb_globals.g_gOpponents[12] = new c_Opponent().m_Opponent_new("Bill", 10000);
        bb_globals.g_gOpponents[13] = new c_Opponent().m_Opponent_new("Jan",  10000);
        bb_globals.g_gOpponents[14] = new c_Opponent().m_Opponent_new("Kalle", 10000);
        bb_globals.g_gOpponents[15] = new c_Opponent().m_Opponent_new("Loki", 10000);
        bb_globals.g_gOpponents[16] = new c_Opponent().m_Opponent_new("Ulli", 10000);
        bb_globals.g_gOpponents[17] = new c_Opponent().m_Opponent_new("Moni", 10000);
        bb_globals.g_gOpponents[18] = new c_Opponent().m_Opponent_new("Wolle", 10000);
        bb_globals.g_gOpponents[19] = new c_Opponent().m_Opponent_new("Gust", 10000);
        bb_globals.g_gOpponents[20] = new c_Opponent().m_Opponent_new("Hein", 10000);
        bb_globals.g_gOpponents[21] = new c_Opponent().m_Opponent_new("Karl", 10000);
        bb_globals.g_gOpponents[22] = new c_Opponent().m_Opponent_new("Lea",  10000);
        bb_globals.g_gOpponents[23] = new c_Opponent().m_Opponent_new("Tim",  10000);
        bb_globals.g_gOpponents[24] = new c_Opponent().m_Opponent_new("Kim",  10000);
        bb_globals.g_gOpponents[25] = new c_Opponent().m_Opponent_new("Kira", 10000);
        bb_globals.g_gOpponents[26] = new c_Opponent().m_Opponent_new("Irmi", 10000);
        bb_globals.g_gOpponents[27] = new c_Opponent().m_Opponent_new("Hans", 10000);
        bb_globals.g_gOpponents[28] = new c_Opponent().m_Opponent_new("Tom",  10000);
        bb_globals.g_gOpponents[29] = new c_Opponent().m_Opponent_new("Nina", 10000);
    }

    public static void g_InitLoadScreen()
    {
        bb_globals.g_gSplashScreen = bb_graphics.g_LoadImage("gfx/loadscreen.jpg", 1, c_Image.m_DefaultFlags);
        bb_globals.g_gSplashClassic = bb_graphics.g_LoadImage("gfx/classic_card_logo.png", 1, c_Image.m_DefaultFlags);

        bb_globals.g_gFontSmall = new c_BitmapFont().m_BitmapFont_new2("gfx/fonts/fontsmall.txt");
        bb_globals.g_gFontMain = new c_BitmapFont().m_BitmapFont_new2("gfx/fonts/fontmain.txt");

        // The map has to exist before g_InitLanguages runs, because that method starts by calling
        // p_Clear on it; on this first call the clear finds an empty map.
        bb_globals.g_gLanguage = new c_IntMap3().m_IntMap_new();
        bb_language.g_InitLanguages();
    }

    /**
     * Stores each image under a fixed integer key from 1 to 25 and each sound under a key from 1
     * to 8. The button setup below reads keys 3 to 6 back, so renumbering an image here means
     * changing those p_Get calls too. Both maps must already exist, which g_Initialize ensures.
     */
    public static void g_LoadResources()
    {
        bb_globals.g_gImages.p_Set4(1, bb_graphics.g_LoadImage("gfx/background.jpg", 1, 1));
        bb_globals.g_gImages.p_Set4(2, bb_graphics.g_LoadImage("gfx/banner.png", 1, c_Image.m_DefaultFlags));

        bb_globals.g_gImages.p_Set4(3, bb_graphics.g_LoadImage("gfx/button_menu.png", 1, c_Image.m_DefaultFlags));
        bb_globals.g_gImages.p_Set4(4, bb_graphics.g_LoadImage("gfx/button_menu_p.png", 1, c_Image.m_DefaultFlags));

        bb_globals.g_gImages.p_Set4(5, bb_graphics.g_LoadImage("gfx/button_back.png", 1, c_Image.m_DefaultFlags));
        bb_globals.g_gImages.p_Set4(6, bb_graphics.g_LoadImage("gfx/button_back_p.png", 1, c_Image.m_DefaultFlags));

        // Key 7, the card sheet, is the only asset loaded through g_LoadImage2 rather than
        // g_LoadImage.
        bb_globals.g_gImages.p_Set4(7, bb_graphics.g_LoadImage2("gfx/cards.png", 128, 179, 32, 1));
        bb_globals.g_gImages.p_Set4(8, bb_graphics.g_LoadImage("gfx/cardbackblue.png", 1, 1));
        bb_globals.g_gImages.p_Set4(9, bb_graphics.g_LoadImage("gfx/cardbackred.png", 1, 1));

        bb_globals.g_gImages.p_Set4(10, bb_graphics.g_LoadImage("gfx/player_border.png", 1, 1));

        bb_globals.g_gImages.p_Set4(11, bb_graphics.g_LoadImage("gfx/select_color.png", 1, 1));
        bb_globals.g_gImages.p_Set4(12, bb_graphics.g_LoadImage("gfx/select_color_karo.png", 1, 1));
        bb_globals.g_gImages.p_Set4(13, bb_graphics.g_LoadImage("gfx/select_color_herz.png", 1, 1));
        bb_globals.g_gImages.p_Set4(14, bb_graphics.g_LoadImage("gfx/select_color_pik.png", 1, 1));
        bb_globals.g_gImages.p_Set4(15, bb_graphics.g_LoadImage("gfx/select_color_kreuz.png", 1, 1));
        bb_globals.g_gImages.p_Set4(16, bb_graphics.g_LoadImage("gfx/card_shadow.png", 1, 1));

        bb_globals.g_gImages.p_Set4(17, bb_graphics.g_LoadImage("gfx/mau_mau_logo.png", 1, 1));
        bb_globals.g_gImages.p_Set4(18, bb_graphics.g_LoadImage("gfx/money.png", 1, 1));
        bb_globals.g_gImages.p_Set4(19, bb_graphics.g_LoadImage("gfx/game_result.png", 1, 1));
        bb_globals.g_gImages.p_Set4(20, bb_graphics.g_LoadImage("gfx/game_dialog.png", 1, 1));
        bb_globals.g_gImages.p_Set4(21, bb_graphics.g_LoadImage("gfx/empty_staple.png", 1, 1));

        bb_globals.g_gImages.p_Set4(22, bb_graphics.g_LoadImage("gfx/cross.png", 1, c_Image.m_DefaultFlags));
        bb_globals.g_gImages.p_Set4(23, bb_graphics.g_LoadImage("gfx/cross_border.png", 1, c_Image.m_DefaultFlags));

        bb_globals.g_gImages.p_Set4(24, bb_graphics.g_LoadImage("gfx/coming_soon.png", 1, 1));

        // Multiplayer
        bb_globals.g_gImages.p_Set4(25, bb_graphics.g_LoadImage("gfx/mp_name.png", 1, c_Image.m_DefaultFlags));

        // Audio
        bb_globals.g_gSounds.p_Set3(1, bb_audio.g_LoadSound("sfx/click.wav"));
        bb_globals.g_gSounds.p_Set3(2, bb_audio.g_LoadSound("sfx/cross.wav"));
        bb_globals.g_gSounds.p_Set3(3, bb_audio.g_LoadSound("sfx/card.wav"));
        bb_globals.g_gSounds.p_Set3(4, bb_audio.g_LoadSound("sfx/coin.wav"));
        bb_globals.g_gSounds.p_Set3(5, bb_audio.g_LoadSound("sfx/won.wav"));
        // Key 7 is stored before key 6; since entries are addressed by key, swapping these two
        // calls changes nothing that p_Get returns.
        bb_globals.g_gSounds.p_Set3(7, bb_audio.g_LoadSound("sfx/as.wav"));
        bb_globals.g_gSounds.p_Set3(6, bb_audio.g_LoadSound("sfx/7.wav"));
        bb_globals.g_gSounds.p_Set3(8, bb_audio.g_LoadSound("sfx/last_card.wav"));
    }

    /**
     * Must run after g_LoadResources. It walks only the values present in g_gImages at call time,
     * so images added later, the splash images and fonts from g_InitLoadScreen, and all sounds are
     * not drawn here.
     */
    public static void g_CacheResources()
    {
        c_ValueEnumerator enumerator = bb_globals.g_gImages.p_Values().p_ObjectEnumerator();

        // Draw every image once off-screen so it is ready before first use
        while (enumerator.p_HasNext())
        {
            bb_graphics.g_DrawImage(enumerator.p_NextObject(), -2000.0f, -2000.0f, 0);
        }
    }

    /**
     * Adds eight buttons to g_gMenuGUI: four stacked buttons with second argument 1 at x 104, and
     * one Back button at x 0 for each of the values 3, 5, 6 and 7. The main buttons use image keys
     * 3 and 4 and the Back buttons keys 5 and 6, so g_LoadResources must have run and g_gMenuGUI
     * must already exist.
     */
    public static void g_AddMenuGUI()
    {
        // Main Menu
        {
            c_Image image1 = bb_globals.g_gImages.p_Get(3);
            c_Image image2 = bb_globals.g_gImages.p_Get(4);
            c_Button button = new c_Button().m_Button_new();
            // The four y values are g_gBottomScreen / 2 - 40 plus -100, 0, 100 and 200, a step of
            // 100. With g_gBottomScreen 800 they come out at 260, 360, 460 and 560. The int cast
            // drops any fraction, so 801 gives 400.5 - 140 = 260.5, which becomes 260.
            bb_globals.g_gMenuGUI.p_addButton(button, 1, "Single Player", image1, image2, null, 104, (int)((bb_globals.g_gBottomScreen / 2.0f) - 40.0f - 100), true, false);
        }

        {
            c_Image image1 = bb_globals.g_gImages.p_Get(3);
            c_Image image2 = bb_globals.g_gImages.p_Get(4);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gMenuGUI.p_addButton(button, 1, "Options", image1, image2, null, 104, (int)((bb_globals.g_gBottomScreen / 2.0f) - 40.0f), true, false);
        }

        {
            c_Image image1 = bb_globals.g_gImages.p_Get(3);
            c_Image image2 = bb_globals.g_gImages.p_Get(4);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gMenuGUI.p_addButton(button, 1, "Statistics", image1, image2, null, 104, (int)((bb_globals.g_gBottomScreen / 2.0f) - 40.0f + 100), true, false);
        }

        {
            c_Image image1 = bb_globals.g_gImages.p_Get(3);
            c_Image image2 = bb_globals.g_gImages.p_Get(4);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gMenuGUI.p_addButton(button, 1, "Credits", image1, image2, null, 104, (int)((bb_globals.g_gBottomScreen / 2.0f) - 40.0f + 200), true, false);
        }

        // Back Button
        {
            c_Image image1 = bb_globals.g_gImages.p_Get(5);
            c_Image image2 = bb_globals.g_gImages.p_Get(6);
            c_Button button = new c_Button().m_Button_new();
            // Every Back button sits at y = g_gMiddleAreaHeight - 80, for example 520 when the
            // height is 600; the four differ only in their second argument.
            bb_globals.g_gMenuGUI.p_addButton(button, 3, "Back", image1, image2, null, 0, (int)(bb_globals.g_gMiddleAreaHeight - 80.0f), true, false);
        }

        {
            c_Image image1 = bb_globals.g_gImages.p_Get(5);
            c_Image image2 = bb_globals.g_gImages.p_Get(6);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gMenuGUI.p_addButton(button, 5, "Back", image1, image2, null, 0, (int)(bb_globals.g_gMiddleAreaHeight - 80.0f), true, false);
        }

        {
            c_Image image1 = bb_globals.g_gImages.p_Get(5);
            c_Image image2 = bb_globals.g_gImages.p_Get(6);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gMenuGUI.p_addButton(button, 6, "Back", image1, image2, null, 0, (int)(bb_globals.g_gMiddleAreaHeight - 80.0f), true, false);
        }

        {
            c_Image image1 = bb_globals.g_gImages.p_Get(5);
            c_Image image2 = bb_globals.g_gImages.p_Get(6);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gMenuGUI.p_addButton(button, 7, "Back", image1, image2, null, 0, (int)(bb_globals.g_gMiddleAreaHeight - 80.0f), true, false);
        }
    }

    /**
     * Adds three buttons to g_gMenuGUI, not to a separate GUI, all with second argument 4: Play,
     * Ranking List, and a Back button placed like the other Back buttons.
     */
    public static void g_AddMPGUI()
    {
        {
            c_Image image1 = bb_globals.g_gImages.p_Get(3);
            c_Image image2 = bb_globals.g_gImages.p_Get(4);
            c_Button button = new c_Button().m_Button_new();
            // -40 + 80 + 20 sums to +60 and the next button's offsets to +160, again 100 apart.
            // With g_gBottomScreen 800 these buttons land at y 460 and 560, the same rows that
            // Statistics and Credits use with second argument 1.
            bb_globals.g_gMenuGUI.p_addButton(button, 4, "Play", image1, image2, null, 104, (int)((bb_globals.g_gBottomScreen / 2.0f) - 40.0f + 80.0f + 20.0f), true, false);
        }

        {
            c_Image image1 = bb_globals.g_gImages.p_Get(3);
            c_Image image2 = bb_globals.g_gImages.p_Get(4);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gMenuGUI.p_addButton(button, 4, "Ranking List", image1, image2, null, 104, (int)((bb_globals.g_gBottomScreen / 2.0f) - 40.0f + 80.0f + 20.0f + 80.0f + 20.0f), true, false);
        }

        // Back Button
        {
            c_Image image1 = bb_globals.g_gImages.p_Get(5);
            c_Image image2 = bb_globals.g_gImages.p_Get(6);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gMenuGUI.p_addButton(button, 4, "Back", image1, image2, null, 0, (int)(bb_globals.g_gMiddleAreaHeight - 80.0f), true, false);
        }
    }

    /**
     * The game screen gets a single Back button in g_gGameGUI with second argument 2, at the same
     * spot as the menu Back buttons.
     */
    public static void g_AddGameGUI()
    {
        // Back Button
        {
            c_Image image1 = bb_globals.g_gImages.p_Get(5);
            c_Image image2 = bb_globals.g_gImages.p_Get(6);
            c_Button button = new c_Button().m_Button_new();
            bb_globals.g_gGameGUI.p_addButton(button, 2, "Back", image1, image2, null, 0, (int)(bb_globals.g_gMiddleAreaHeight - 80.0f), true, false);
        }
    }

    /**
     * Both GUIs are built before any button is added, because the Add methods call p_addButton on
     * these globals and would throw NullPointerException if either were still null. The game GUI's
     * constructor value 2 matches the value given to its Back button.
     */
    public static void g_CreateGUIs()
    {
        bb_globals.g_gMenuGUI = new c_GUI().m_GUI_new(1.0f, 1);
        bb_globals.g_gGameGUI = new c_GUI().m_GUI_new(1.0f, 2);

        // The menu GUI starts as the active one; the game GUI is built but not activated here.
        bb_globals.g_gActiveGUI = bb_globals.g_gMenuGUI;
        g_AddMenuGUI();
        g_AddMPGUI();
        g_AddGameGUI();
    }

    /**
     * Replaces g_gImages and g_gSounds with new empty maps, so a second call drops all earlier
     * entries before loading again.
     */
    public static void g_Initialize()
    {
        bb_globals.g_gImages = new c_IntMap5().m_IntMap_new();
        bb_globals.g_gSounds = new c_IntMap4().m_IntMap_new();

        // The current g_Millisecs value is stored before loading, so the time spent in the three
        // calls below comes after this stored value.
        bb_globals.g_gTimeMSOld = bb_app.g_Millisecs();

        // These three steps must stay in this order: caching draws what loading stored, and the
        // GUIs fetch button images by key.
        g_LoadResources();
        g_CacheResources();
        g_CreateGUIs();
    }
}
