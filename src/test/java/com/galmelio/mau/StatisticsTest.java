/*
 * Checks loading and saving of the statistics record. A record too short to read is replaced by
 * defaults and saved again with all 44 fields. Figures saved by g_SaveStatistics come back after a
 * fresh start: the money of all 30 opponents, the human's money, results, settings and player
 * name.
 */
package com.galmelio.mau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StatisticsTest extends AppHarness {

    @Test
    void shortRecordIsResetInsteadOfFailing() {
        start();
        bb_globals.g_gSoundEnabled = false;
        bb_globals.g_gMusicEnabled = false;
        bb_globals.g_gSPMoney = 5;
        // A three-field record cannot be read, so loading resets sound, music and money to their
        // defaults instead of throwing.
        game.SaveState("1,2,3");
        bb_utils.g_LoadStatistics();
        assertTrue(bb_globals.g_gSoundEnabled);
        assertTrue(bb_globals.g_gMusicEnabled);
        assertEquals(10000, bb_globals.g_gSPMoney);
        assertEquals(44, savedRecord().length);
    }

    @Test
    void savedRecordRestoresEveryFigureAtTheNextStart() {
        start();
        for (int i = 0; i < 30; i++) {
            // Each opponent gets its own amount, from 9000 to 9029, so a value read back into the
            // wrong opponent fails the check.
            bb_globals.g_gOpponents[i].m__money = 9000 + i;
        }
        bb_globals.g_gSPMoney = 12345;
        bb_globals.g_gStatsSPPlayedGames = 7;
        bb_globals.g_gStatsSPWonGames = 3;
        // Negative figures must come back intact through the text record.
        bb_globals.g_gStatsSPEarnedMoney = -250;
        bb_globals.g_gStatsSPMaxWin = 180;
        bb_globals.g_gStatsSPMaxLoss = -95;
        bb_globals.g_gMusicEnabled = false;
        bb_globals.g_gSkipWithAs = true;
        bb_globals.g_gMPPlayerName = "Ann";
        bb_utils.g_SaveStatistics();

        start();
        for (int i = 0; i < 30; i++) {
            assertEquals(9000 + i, bb_globals.g_gOpponents[i].m__money);
        }
        assertEquals(12345, bb_globals.g_gSPMoney);
        assertEquals(7, bb_globals.g_gStatsSPPlayedGames);
        assertEquals(3, bb_globals.g_gStatsSPWonGames);
        assertEquals(-250, bb_globals.g_gStatsSPEarnedMoney);
        assertEquals(180, bb_globals.g_gStatsSPMaxWin);
        assertEquals(-95, bb_globals.g_gStatsSPMaxLoss);
        // Sound was never changed in this test, so it stays on, while music off and skipping with
        // As on come back as they were saved.
        assertTrue(bb_globals.g_gSoundEnabled);
        assertFalse(bb_globals.g_gMusicEnabled);
        assertTrue(bb_globals.g_gSkipWithAs);
        assertEquals("Ann", bb_globals.g_gMPPlayerName);
    }
}
