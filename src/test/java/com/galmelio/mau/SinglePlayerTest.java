/*
 * Tests single-player Mau Mau at two levels. Whole rounds are started from the menu and driven by
 * simulated touches. Single turns are played on a table built by hand with chosen card type
 * numbers: the test gives the turn to a seat and runs frames until the turn moves on. The
 * remaining tests call card matching and reshuffling directly. Seat 1 is the human, and seats 2 to
 * 4 play from m__opp1Cards to m__opp3Cards.
 */
package com.galmelio.mau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;

class SinglePlayerTest extends AppHarness {
    static final float PILE_Y = 640;

    /**
     * Checks the condition before every frame and stops at the deadline; the final assert fails
     * the test if the condition never held. The condition may also act, as the opening-deal test
     * taps inside it.
     */
    void runUntil(BooleanSupplier done, int millisecs) {
        int end = now + millisecs;
        while (!done.getAsBoolean() && now < end) {
            frame();
        }
        assertTrue(done.getAsBoolean(), "not reached in time");
    }

    static void hand(c_List3 cards, int... types) {
        for (int type : types) {
            // Appends one new card per type number at the end of the hand, in the order given.
            cards.p_AddLast3(new c_Card().m_Card_new(type));
        }
    }

    static int money(c_GameSinglePlayer gsp) {
        // Adds the human's money to that of the three opponents at the table, in hundredths. An
        // unchanged total means money only moved between these four.
        return bb_globals.g_gSPMoney + bb_globals.g_gOpponents[gsp.m__opp1Number].m__money
            + bb_globals.g_gOpponents[gsp.m__opp2Number].m__money + bb_globals.g_gOpponents[gsp.m__opp3Number].m__money;
    }

    /** The round that the menu's Single Player button starts. */
    c_GameSinglePlayer singlePlayerFromMenu() {
        startToMenu();
        tap(360, MenuTest.SINGLE_PLAYER_Y);
        run(1100);
        return bb_globals.g_gGSP;
    }

    /** A round under way on the card table, the given card on the pile and the human holding Kr-K. */
    c_GameSinglePlayer table(int top) {
        startToMenu();
        // A fresh round marked as dealt and started, so the turn logic runs without the opening
        // deal. Its stack is left as the constructor built it.
        c_GameSinglePlayer gsp = new c_GameSinglePlayer().m_GameSinglePlayer_new();
        gsp.m__dealOutStop = true;
        gsp.m__isInitialDealOut = false;
        gsp.m__gameStarted = true;
        gsp.m__playedCards.p_Push4(top);
        hand(gsp.m__playerCards, 30);
        // Setting the current and the requested state to 8 together puts the app straight on the
        // card table, with no fade from the menu.
        bb_globals.g_gGSP = gsp;
        bb_globals.g_gGameState = 8;
        bb_globals.g_gRequestedState = 8;
        return gsp;
    }

    /** The seat whose turn it is after the given seat has played or drawn. */
    int turnAfter(c_GameSinglePlayer gsp, int seat) {
        // Handing the turn to the seat makes that seat act in the next frames; the seat that
        // follows is read as soon as m__currentPlayer changes, within 5000 ms.
        gsp.m__currentPlayer = seat;
        runUntil(() -> gsp.m__currentPlayer != seat, 5000);
        return gsp.m__currentPlayer;
    }

    @Test
    void roundPlayedToItsEndMovesMoneyBetweenTheSeats() {
        c_GameSinglePlayer gsp = singlePlayerFromMenu();
        int before = money(gsp);
        int end = now + 600000;
        while (!gsp.m__gameFinished && now < end) {
            // Frames simply run during the deal, another seat's turn, a pending draw or a card
            // animation, so the test acts only when the human can.
            if (!gsp.m__gameStarted || gsp.m__currentPlayer != 1 || gsp.m__pullXCardsFromStack > 0 || gsp.m__performCardMoveInterpolation) {
                frame();
            } else if (gsp.m__selectColorActive) {
                // While a suit must be chosen, a tap at x 168 on the pile row picks one.
                tap(168, PILE_Y);
            } else {
                c_Card playable = null;
                // The loop keeps the last playable card in the hand and drags it from where it was
                // last drawn to the pile at x 440.
                for (c_Enumerator3 e = gsp.m__playerCards.p_ObjectEnumerator(); e.p_HasNext();) {
                    c_Card c = e.p_NextObject();
                    if (c.m__canBePlayed) {
                        playable = c;
                    }
                }
                if (playable != null) {
                    drag(playable.m__lastX, playable.m__lastY, 440, PILE_Y);
                } else {
                    // With nothing playable, a tap on the stack at x 280 draws a card.
                    tap(280, PILE_Y);
                }
            }
        }
        assertTrue(gsp.m__gameFinished);
        // All 64 cards must still be somewhere: in the stack, on the pile or in one of the four
        // hands.
        assertEquals(64, gsp.m__cardsStack.p_Length2() + gsp.m__playedCards.p_Length2() + gsp.m__playerCards.p_Count()
            + gsp.m__opp1Cards.p_Count() + gsp.m__opp2Cards.p_Count() + gsp.m__opp3Cards.p_Count());
        // Runs 15 s so the end-of-round handling is done before money and statistics are compared.
        run(15000);
        assertEquals(before, money(gsp));
        assertEquals(1, bb_globals.g_gStatsSPPlayedGames);
        // The tap at x 504, 72 below the pile row, leaves the finished round for the menu, and the
        // round is dropped.
        tap(504, PILE_Y + 72);
        run(1100);
        assertEquals(2, bb_globals.g_gGameState);
        assertNull(bb_globals.g_gGSP);
    }

    @Test
    void stackTappedDuringTheOpeningDealDrawsNothing() {
        c_GameSinglePlayer gsp = singlePlayerFromMenu();
        runUntil(() -> {
            // The condition taps the stack on every check until the game starts, so a draw during
            // the deal would show as extra cards in the human's hand.
            tap(280, PILE_Y);
            return gsp.m__gameStarted;
        }, 15000);
        // 39 left in the stack of 64 means 25 cards have left it during the deal.
        assertEquals(6, gsp.m__playerCards.p_Count());
        assertEquals(6, gsp.m__opp1Cards.p_Count());
        assertEquals(39, gsp.m__cardsStack.p_Length2());
    }

    @Test
    void cardsMatchBySuitRankBChosenSuitAndActiveSeven() {
        start();
        c_GameSinglePlayer gsp = new c_GameSinglePlayer().m_GameSinglePlayer_new();
        assertTrue(gsp.p_doCardsMatch(2, 5, 0));
        assertTrue(gsp.p_doCardsMatch(2, 42, 0));
        assertTrue(gsp.p_doCardsMatch(34, 10, 0));
        assertFalse(gsp.p_doCardsMatch(2, 11, 0));
        assertTrue(gsp.p_doCardsMatch(10, 4, 0));
        assertFalse(gsp.p_doCardsMatch(4, 12, 0));
        assertTrue(gsp.p_doCardsMatch(4, 13, 2));
        assertFalse(gsp.p_doCardsMatch(4, 5, 2));
        assertFalse(gsp.p_doCardsMatch(4, 12, 2));
        gsp.m__sevenCardActive = true;
        assertTrue(gsp.p_doCardsMatch(0, 8, 0));
        assertFalse(gsp.p_doCardsMatch(0, 1, 0));
    }

    @Test
    void opponentWithoutSevenDrawsThePenaltyAndOneWithASevenPassesItOn() {
        // Seat 2 holds no seven, so it draws the 2 penalty cards (its hand goes from 2 to 4) and
        // the penalty ends. Seat 3 lays its 8, and the count to draw rises from 2 to 4.
        c_GameSinglePlayer gsp = table(0);
        gsp.m__sevenCardActive = true;
        gsp.m__cardsToPull = 2;
        hand(gsp.m__opp1Cards, 9, 18);
        hand(gsp.m__opp2Cards, 8, 19);
        hand(gsp.m__opp3Cards, 27);
        assertEquals(3, turnAfter(gsp, 2));
        assertEquals(4, gsp.m__opp1Cards.p_Count());
        assertFalse(gsp.m__sevenCardActive);
        assertEquals(0, gsp.m__cardsToPull);
        gsp.m__sevenCardActive = true;
        gsp.m__cardsToPull = 2;
        assertEquals(4, turnAfter(gsp, 3));
        assertEquals(8, gsp.m__playedCards.p_Top());
        assertEquals(4, gsp.m__cardsToPull);
    }

    @Test
    void skipCardPassesOverTheNextSeat() {
        // With 2 on the pile, seat 2 lays 33 and the turn goes from 2 to 4, passing over seat 3.
        // From seat 4 it goes to 2, passing over the human at seat 1.
        c_GameSinglePlayer gsp = table(2);
        hand(gsp.m__opp1Cards, 33, 19);
        hand(gsp.m__opp2Cards, 7, 19);
        hand(gsp.m__opp3Cards, 25, 27);
        assertEquals(4, turnAfter(gsp, 2));
        assertEquals(33, gsp.m__playedCards.p_Top());
        assertEquals(2, turnAfter(gsp, 4));
        // With g_gSkipWithAs on and 2 on the pile again, seat 3 lays 7 and the turn goes to 1,
        // passing over seat 4. Once seat 2 has been given card 1, its turn passes normally to 3.
        bb_globals.g_gSkipWithAs = true;
        gsp.m__playedCards.p_Push4(2);
        assertEquals(1, turnAfter(gsp, 3));
        assertEquals(7, gsp.m__playedCards.p_Top());
        hand(gsp.m__opp1Cards, 1);
        assertEquals(3, turnAfter(gsp, 2));
    }

    @Test
    void opponentChoosesTheSuitItHoldsMostAfterB() {
        // Seat 2 lays 4 and names suit 2, the suit it holds most of. Seat 3 answers with 11, after
        // which the chosen suit is back to 0.
        c_GameSinglePlayer gsp = table(2);
        hand(gsp.m__opp1Cards, 4, 13, 14, 24);
        hand(gsp.m__opp2Cards, 5, 11, 19);
        hand(gsp.m__opp3Cards, 27);
        assertEquals(3, turnAfter(gsp, 2));
        assertEquals(4, gsp.m__playedCards.p_Top());
        assertEquals(2, gsp.m__selectedColor);
        turnAfter(gsp, 3);
        assertEquals(11, gsp.m__playedCards.p_Top());
        assertEquals(0, gsp.m__selectedColor);
    }

    @Test
    void reshuffleKeepsAll64Cards() {
        start();
        c_GameSinglePlayer gsp = new c_GameSinglePlayer().m_GameSinglePlayer_new();
        // Moving every card but one from the stack to the pile leaves 1 in the stack; the
        // reshuffle must return every pile card except the top, giving 63 + 1 = 64.
        while (gsp.m__cardsStack.p_Length2() > 1) {
            gsp.m__playedCards.p_Push4(gsp.m__cardsStack.p_Pop());
        }
        int top = gsp.m__playedCards.p_Top();
        gsp.p_reShuffle();
        assertEquals(63, gsp.m__cardsStack.p_Length2());
        assertEquals(1, gsp.m__playedCards.p_Length2());
        assertEquals(top, gsp.m__playedCards.p_Top());
    }
}
