/*
 * Checks the first launch: the load screen still shows at 6900 ms and the main menu by 7200 ms,
 * and a new 44-field record is saved with defaults such as 10000 in field 30, 1 for sound in field
 * 36 and Nobody in field 41.
 */
package com.galmelio.mau;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StartTest extends AppHarness {

    @Test
    void loadScreenLeadsToMainMenuAndFirstStartSavesRecord() {
        start();
        run(6900);
        assertEquals(1, bb_globals.g_gGameState);
        run(300);
        assertEquals(2, bb_globals.g_gGameState);
        String[] record = savedRecord();
        assertEquals(44, record.length);
        assertEquals("10000", record[30]);
        assertEquals("1", record[36]);
        assertEquals("Nobody", record[41]);
    }
}
