/*
 * Checks the options screen. Tapping a row changes a setting once and writes it into the saved
 * record at once, and a later start restores it. A second test edits the language field of the
 * record directly and reloads it.
 */
package com.galmelio.mau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OptionsTest extends AppHarness {

    void tapRow(int row) {
        // Taps 32 below the row's top edge taken from g_ROW_Y, then runs 200 ms before the next
        // tap.
        tap(360, bb_menuoptions.g_ROW_Y[row] + 32);
        run(200);
    }

    @Test
    void tappedRowsChangeSettingsOnceAndTheyAreKept() {
        startToMenu();
        tap(360, MenuTest.OPTIONS_Y);
        run(1100);
        assertEquals(5, bb_globals.g_gGameState);
        // After taps on rows 0, 2, 4 and 5, sound is off, the language is de, playable cards are
        // shown and skipping with As is on; music, which was not tapped, stays on.
        tapRow(0);
        tapRow(2);
        tapRow(4);
        tapRow(5);
        assertFalse(bb_globals.g_gSoundEnabled);
        assertTrue(bb_globals.g_gMusicEnabled);
        assertEquals("de", bb_globals.g_LANGUAGE);
        assertEquals("Optionen", bb_globals.g_gLanguage.p_Get(4));
        assertTrue(bb_globals.g_gShowPlayableCards);
        assertTrue(bb_globals.g_gSkipWithAs);
        String[] record = savedRecord();
        // Record fields 36 to 39 hold sound, music, language and showing playable cards, and field
        // 43 holds skipping with As; switches are 0 or 1, and 2 in field 38 means de.
        assertEquals("0", record[36]);
        assertEquals("1", record[37]);
        assertEquals("2", record[38]);
        assertEquals("1", record[39]);
        assertEquals("1", record[43]);

        // Starting again reads the same state file, which shows the settings survive a restart.
        start();
        assertFalse(bb_globals.g_gSoundEnabled);
        assertEquals("Einzelspieler", bb_globals.g_gLanguage.p_Get(2));
        assertTrue(bb_globals.g_gShowPlayableCards);
        assertTrue(bb_globals.g_gSkipWithAs);
        run(7100);
        tap(360, MenuTest.OPTIONS_Y);
        run(1100);
        // Tapping row 6 turns skipping with As back off, and field 43 follows at once.
        tapRow(6);
        assertFalse(bb_globals.g_gSkipWithAs);
        assertEquals("0", savedRecord()[43]);
    }

    @Test
    void savedLanguageFieldPicksTheLanguage() {
        start();
        String[] record = savedRecord();
        // In field 38, 1 selects en and 2 selects de. g_LoadStatistics sets g_LANGUAGE and reloads
        // the text map, so text 4 changes with it.
        record[38] = "1";
        game.SaveState(String.join(",", record));
        bb_utils.g_LoadStatistics();
        assertEquals("en", bb_globals.g_LANGUAGE);
        assertEquals("Options", bb_globals.g_gLanguage.p_Get(4));
        record[38] = "2";
        game.SaveState(String.join(",", record));
        bb_utils.g_LoadStatistics();
        assertEquals("de", bb_globals.g_LANGUAGE);
        assertEquals("Optionen", bb_globals.g_gLanguage.p_Get(4));
    }
}
