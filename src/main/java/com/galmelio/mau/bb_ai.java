package com.galmelio.mau;

/**
 * The turns of the three computer opponents (seats 2, 3 and 4) of the single-player round.
 * g_gAIState: 1 waits for an opponent's turn, 2 pauses before its move, 3 plays a card out,
 * 4 draws cards from the stack.
 */
class bb_ai {

    /**
     * How long an opponent waits before it moves, in milliseconds.
     */
    static int g_THINK_TIME = 750;

    /**
     * Any seat other than 2 or 3, including the human's seat 1, gets the third opponent's cards.
     */
    public static c_List3 g_CardsOf(c_GameSinglePlayer gsp, int player) {
        if (player == 2) {
            return gsp.m__opp1Cards;
        } else if (player == 3) {
            return gsp.m__opp2Cards;
        }
        return gsp.m__opp3Cards;
    }

    /**
     * The suit (1 Ka, 2 He, 3 Pi, 4 Kr) of which the cards hold most, not counting B cards; the
     * lowest on a tie.
     */
    public static int g_MostHeldSuit(c_List3 cards) {
        int[] count = new int[4];
        for (c_Enumerator3 obj = cards.p_ObjectEnumerator(); obj.p_HasNext();) {
            // Folds 0..63 to 0..31. For example, 45 gives 13, which is suit index 1 (He) and rank
            // 5.
            int p = obj.p_NextObject().m__type % 32;
            // Rank 4 is the B card. It is left out of the count.
            if (p % 8 != 4) {
                count[p / 8]++;
            }
        }
        int best = 0;
        for (int i = 1; i < 4; i++) {
            // The strict comparison keeps the lower suit on a tie. A hand with no cards or only B
            // cards gives 1.
            if (count[i] > count[best]) {
                best = i;
            }
        }
        return best + 1;
    }

    /**
     * Passes the turn to the next seat, or over it after the skip card, 4 wrapping to 1.
     */
    public static void g_PassTurn(c_GameSinglePlayer gsp, boolean skip) {
        // Only one wrap is needed because the seat grows by at most 2. For example, seat 4 with a
        // skip gives 6, which becomes 2.
        gsp.m__currentPlayer += skip ? 2 : 1;
        if (gsp.m__currentPlayer > 4) {
            gsp.m__currentPlayer -= 4;
        }
        bb_globals.g_gAIState = 1;
    }

    public static void g_PerformAI() {
        c_GameSinglePlayer gsp = bb_globals.g_gGSP;
        // Seat 1 is not played here. The machine is held in its waiting state.
        if (gsp.m__currentPlayer < 2) {
            bb_globals.g_gAIState = 1;
            return;
        }
        c_List3 cards = g_CardsOf(gsp, gsp.m__currentPlayer);
        if (bb_globals.g_gAIState == 1) {
            // The opponent starts once the human's drawn cards have landed.
            if (gsp.m__pullXCardsFromStack == 0) {
                gsp.m__oppStartTime = bb_app.g_Millisecs();
                bb_globals.g_gAIState = 2;
            }
        } else if (bb_globals.g_gAIState == 2) {
            if (bb_app.g_Millisecs() - gsp.m__oppStartTime < g_THINK_TIME) {
                return;
            }
            gsp.m__oppCurrentCard = null;
            int top = gsp.m__playedCards.p_Top();
            // Plays the first fitting card in hand order, not a chosen best one.
            for (c_Enumerator3 obj = cards.p_ObjectEnumerator(); obj.p_HasNext();) {
                c_Card c = obj.p_NextObject();
                if (gsp.p_doCardsMatch(top, c.m__type, gsp.m__selectedColor)) {
                    gsp.m__oppCurrentCard = c;
                    break;
                }
            }
            if (gsp.m__oppCurrentCard != null) {
                bb_globals.g_gAIState = 3;
            } else {
                // No card fits: one card is drawn, or the pending cards of an active seven, which
                // is then used up.
                if (!gsp.m__sevenCardActive) {
                    gsp.m__cardsToPull = 1;
                }
                gsp.m__sevenCardActive = false;
                gsp.m__dealOutOppCardFinished = false;
                gsp.m__lastPlayerPulledCard = true;
                bb_globals.g_gAIState = 4;
            }
        } else if (bb_globals.g_gAIState == 3) {
            gsp.p_playOutOpponent(gsp.m__oppCurrentCard);
            if (gsp.m__oppPlayOutFinished) {
                int p = gsp.m__oppCurrentCard.m__type % 32;
                gsp.m__lastPlayerPulledCard = false;
                // After a B card, the most held suit becomes the wished suit. Any other card
                // clears the wish with 0.
                gsp.m__selectedColor = p % 8 == 4 ? g_MostHeldSuit(cards) : 0;
                // Which rank skips depends on the option: 7 when g_gSkipWithAs is set, otherwise
                // 1.
                g_PassTurn(gsp, bb_globals.g_gSkipWithAs ? p % 8 == 7 : p % 8 == 1);
            }
        } else if (bb_globals.g_gAIState == 4) {
            // Called every frame until it reports the card as dealt. Each completion counts as one
            // card.
            gsp.p_dealOutOpponent();
            if (gsp.m__dealOutOppCardFinished) {
                gsp.m__dealOutOppCardFinished = false;
                gsp.m__cardsToPull--;
                // Testing <= 0 and resetting to 0 also ends the turn when the count was already 0
                // before this card.
                if (gsp.m__cardsToPull <= 0) {
                    gsp.m__cardsToPull = 0;
                    g_PassTurn(gsp, false);
                }
            }
        }
    }
}
