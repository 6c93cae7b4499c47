/*
 * Fills the shared integer-keyed text table bb_globals.g_gLanguage with German or English strings,
 * chosen from bb_globals.g_LANGUAGE. g_InitLanguages clears the table first and then writes one
 * fixed set of keys. Re-running it after the language setting changes therefore swaps every entry
 * rather than mixing the two sets. The table must already exist; g_InitLoadScreen creates it just
 * before its first call.
 */
package com.galmelio.mau;

//=============================================================================
//  Language
//=============================================================================
class bb_language
{
    /**
     * Both branches set exactly the same 45 keys, 1 to 36 and 50 to 58, and neither sets 37 to 49.
     * A new text needs an entry in both branches, or it will exist in only one language.
     */
    public static void g_InitLanguages()
    {
        // The two branches overwrite each other's keys completely; this clear also removes any
        // entries that other code may have added.
        bb_globals.g_gLanguage.p_Clear();

        // The match is exact and case-sensitive: only "de" selects German, while "DE", "de-DE" or
        // any other value falls through to English. A null g_LANGUAGE throws NullPointerException
        // at compareTo.
        if (bb_globals.g_LANGUAGE.compareTo("de")==0)
        {
            bb_globals.g_gLanguage.p_Set2(1, "Mau Mau");
            bb_globals.g_gLanguage.p_Set2(2, "Einzelspieler");
            bb_globals.g_gLanguage.p_Set2(3, "Mehrspieler");
            bb_globals.g_gLanguage.p_Set2(4, "Optionen");
            bb_globals.g_gLanguage.p_Set2(5, "Statistiken");
            bb_globals.g_gLanguage.p_Set2(6, "Credits");
            // Keys 57 and 58 are written between 6 and 7; call order within a branch does not
            // affect the table, only the key does.
            bb_globals.g_gLanguage.p_Set2(57, "Werbefrei f\u00fcr 0,89\u20ac");
            bb_globals.g_gLanguage.p_Set2(58, "Kauf wiederherstellen");
            // Key 7 contains a line break and key 8 starts with one, so the line split is part of
            // the stored string.
            bb_globals.g_gLanguage.p_Set2(7, "Du bist\ndran!");
            bb_globals.g_gLanguage.p_Set2(8, "\nist dran!");
            bb_globals.g_gLanguage.p_Set2(9, "Du hast gewonnen!");
            // Keys 10, 11 and 13 begin with a space and lack a subject, so they read as sentences
            // only after a name is put in front. Keys 12 and 14 are the second-person forms that
            // stand alone.
            bb_globals.g_gLanguage.p_Set2(10, " hat gewonnen!");
            bb_globals.g_gLanguage.p_Set2(11, " zahlt: ");
            bb_globals.g_gLanguage.p_Set2(12, "Du zahlst: ");
            bb_globals.g_gLanguage.p_Set2(13, " bekommt: ");
            bb_globals.g_gLanguage.p_Set2(14, "Du bekommst: ");
            bb_globals.g_gLanguage.p_Set2(15, "Neue Runde?");
            bb_globals.g_gLanguage.p_Set2(16, "Ja");
            bb_globals.g_gLanguage.p_Set2(17, "Nein");
            bb_globals.g_gLanguage.p_Set2(18, "7er! Ziehe +");
            bb_globals.g_gLanguage.p_Set2(19, "Einzel");
            bb_globals.g_gLanguage.p_Set2(20, "Online");
            // Labels such as 21 to 25, 50 and 56 end in a colon and a space, so a value can be
            // appended directly.
            bb_globals.g_gLanguage.p_Set2(21, "Gespielte Spiele: ");
            bb_globals.g_gLanguage.p_Set2(22, "Gew. Spiele: ");
            bb_globals.g_gLanguage.p_Set2(23, "Gewinn/Verlust: ");
            bb_globals.g_gLanguage.p_Set2(24, "Max. Gewinn: ");
            bb_globals.g_gLanguage.p_Set2(25, "Max. Verlust: ");
            bb_globals.g_gLanguage.p_Set2(26, "Mau Mau v.1.0.6 vom 30.12.2020\nCopyright 2016 by Pixelweavers\n\nGrafik: Anna Beispiel\nProgrammierung: Lukas Muster\n\nwww.pixelweavers.example");
            bb_globals.g_gLanguage.p_Set2(27, "Audio");
            bb_globals.g_gLanguage.p_Set2(28, "Sounds aktiv");
            bb_globals.g_gLanguage.p_Set2(29, "Musik aktiv");
            bb_globals.g_gLanguage.p_Set2(30, "Sprache/Language");
            // Keys 31 and 32 hold the same two language names in both branches, so these labels
            // stay the same when the language changes.
            bb_globals.g_gLanguage.p_Set2(31, "Deutsch");
            bb_globals.g_gLanguage.p_Set2(32, "English");
            bb_globals.g_gLanguage.p_Set2(33, "Sonstiges");
            bb_globals.g_gLanguage.p_Set2(34, "Spielbare Karten hervorheben");
            bb_globals.g_gLanguage.p_Set2(35, "Ass setzt aus");
            bb_globals.g_gLanguage.p_Set2(36, "Acht setzt aus");
            bb_globals.g_gLanguage.p_Set2(50, "Spieler online: ");
            bb_globals.g_gLanguage.p_Set2(51, "Name:");
            bb_globals.g_gLanguage.p_Set2(52, "Spielen");
            bb_globals.g_gLanguage.p_Set2(53, "Rangliste");
            bb_globals.g_gLanguage.p_Set2(54, "Komplette Liste");
            bb_globals.g_gLanguage.p_Set2(55, "Zur\u00fcck");
            bb_globals.g_gLanguage.p_Set2(56, "Dein Platz: ");
        } else
        {
            bb_globals.g_gLanguage.p_Set2(1, "Mau Mau");
            bb_globals.g_gLanguage.p_Set2(2, "Singleplayer");
            bb_globals.g_gLanguage.p_Set2(3, "Multiplayer");
            bb_globals.g_gLanguage.p_Set2(4, "Options");
            bb_globals.g_gLanguage.p_Set2(5, "Statistics");
            bb_globals.g_gLanguage.p_Set2(6, "Credits");
            bb_globals.g_gLanguage.p_Set2(57, "Ad free: 0,89\u20ac");
            bb_globals.g_gLanguage.p_Set2(58, "Restore purchase");
            bb_globals.g_gLanguage.p_Set2(7, "It's your\nturn!");
            bb_globals.g_gLanguage.p_Set2(8, "\nis playing!");
            bb_globals.g_gLanguage.p_Set2(9, "You have won!");
            bb_globals.g_gLanguage.p_Set2(10, " has won!");
            bb_globals.g_gLanguage.p_Set2(11, " pays: ");
            bb_globals.g_gLanguage.p_Set2(12, "You pay: ");
            bb_globals.g_gLanguage.p_Set2(13, " gets: ");
            bb_globals.g_gLanguage.p_Set2(14, "You get: ");
            bb_globals.g_gLanguage.p_Set2(15, "New game?");
            bb_globals.g_gLanguage.p_Set2(16, "Yes");
            bb_globals.g_gLanguage.p_Set2(17, "No");
            bb_globals.g_gLanguage.p_Set2(18, "7! Take +");
            bb_globals.g_gLanguage.p_Set2(19, "Single");
            bb_globals.g_gLanguage.p_Set2(20, "Online");
            bb_globals.g_gLanguage.p_Set2(21, "Played games: ");
            bb_globals.g_gLanguage.p_Set2(22, "Won games: ");
            bb_globals.g_gLanguage.p_Set2(23, "Win/Loss: ");
            bb_globals.g_gLanguage.p_Set2(24, "Max. win: ");
            bb_globals.g_gLanguage.p_Set2(25, "Max. loss: ");
            bb_globals.g_gLanguage.p_Set2(26, "Mau Mau v.1.0.6 vom 30.12.2020\nCopyright 2013 by Pixelweavers\n\nGraphics: Anna Beispiel\nProgramming: Lukas Muster\n\nwww.pixelweavers.example");
            bb_globals.g_gLanguage.p_Set2(27, "Audio");
            bb_globals.g_gLanguage.p_Set2(28, "Sounds active");
            bb_globals.g_gLanguage.p_Set2(29, "Music active");
            bb_globals.g_gLanguage.p_Set2(30, "Language");
            bb_globals.g_gLanguage.p_Set2(31, "Deutsch");
            bb_globals.g_gLanguage.p_Set2(32, "English");
            bb_globals.g_gLanguage.p_Set2(33, "Other");
            bb_globals.g_gLanguage.p_Set2(34, "Highlight playable cards");
            bb_globals.g_gLanguage.p_Set2(35, "Skip with As");
            bb_globals.g_gLanguage.p_Set2(36, "Skip with Eight");
            bb_globals.g_gLanguage.p_Set2(50, "Players online: ");
            bb_globals.g_gLanguage.p_Set2(51, "Name:");
            bb_globals.g_gLanguage.p_Set2(52, "Play");
            bb_globals.g_gLanguage.p_Set2(53, "Ranking List");
            bb_globals.g_gLanguage.p_Set2(54, "Complete List");
            bb_globals.g_gLanguage.p_Set2(55, "Back");
            bb_globals.g_gLanguage.p_Set2(56, "Your Rank: ");
        }
    }
}
