/*
 * Checks navigation between the main menu and its screens. Each test taps buttons at fixed layout
 * heights, runs 1100 ms so the fade to the new screen can finish, and then reads g_gGameState. The
 * tests cover the on-screen Back button, the back key, and a press released off its button.
 */
package com.galmelio.mau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MenuTest extends AppHarness {
    static final float SINGLE_PLAYER_Y = 540;
    static final float OPTIONS_Y = 640;
    static final float STATISTICS_Y = 740;
    static final float CREDITS_Y = 840;

    /** Opens each screen from its menu button, then leaves it with back. */
    void openAndLeave(float[] buttons, int[] screens, Runnable back) {
        for (int i = 0; i < buttons.length; i++) {
            tap(360, buttons[i]);
            run(1100);
            assertEquals(screens[i], bb_globals.g_gGameState);
            back.run();
            run(1100);
            assertEquals(2, bb_globals.g_gGameState);
        }
    }

    @Test
    void backButtonsOfCreditsAndGameLeadToMenu() {
        startToMenu();
        // The Back button sits at layout point (80, 1240) on both the credits screen and the card
        // table.
        openAndLeave(new float[] {CREDITS_Y, SINGLE_PLAYER_Y}, new int[] {7, 8}, () -> tap(80, 1240));
        // Leaving the card table drops the single-player round.
        assertNull(bb_globals.g_gGSP);
    }

    @Test
    void pressReleasedOffItsButtonDoesNothing() {
        startToMenu();
        // The press starts on Credits and is released at y 1000, off the button, so both the
        // current state and the requested state must stay at the main menu.
        drag(360, CREDITS_Y, 360, 1000);
        run(1100);
        assertEquals(2, bb_globals.g_gGameState);
        assertEquals(2, bb_globals.g_gRequestedState);
    }

    @Test
    void backKeyLeadsToMenuAndEndsAppThere() {
        startToMenu();
        openAndLeave(new float[] {OPTIONS_Y, STATISTICS_Y, SINGLE_PLAYER_Y}, new int[] {5, 6, 8}, this::back);
        // On the main menu the back key falls through to c_App's OnBack. That ends the app with a
        // RuntimeException whose message is empty, the signal that BBDesktopGame.Run treats as a
        // normal exit.
        RuntimeException end = assertThrows(RuntimeException.class, this::back);
        assertEquals("", end.getMessage());
    }
}
