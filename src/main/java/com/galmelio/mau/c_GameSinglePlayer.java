package com.galmelio.mau;

/**
 * Single-player round of the card game with one human and three opponents. Card values run 0..63,
 * and values above 31 show the same face as value-32, so every face exists twice. A face index
 * divided by 8 gives the suit (0=Ka, 1=He, 2=Pi, 3=Kr, as in p_getCardName), and the index modulo
 * 8 gives the rank from 7 (0) up to A (7), with B at 4. The back image is 8 for values 0..31 and 9
 * for 32..63, so the back shows which half of the deck a card comes from.
 */
class c_GameSinglePlayer 
{
	boolean         m__restart = false;
	c_List2       	m__reShuffleStack = null;
	c_IntStack      m__cardsStack = null;
	c_List3         m__playerCards = null;
	c_List3         m__opp1Cards = null;
	c_List3         m__opp2Cards = null;
	c_List3         m__opp3Cards = null;
	c_IntStack      m__playedCards = null;
	int             m__oppStartTime=0, m__oppCardFromStack=0;
	c_Card          m__oppCurrentCard = null;
	int             m__oppPlayOutStartTime=0;
	boolean         m__oppPlayOutFinished=false;
	boolean         m__opp1LastCardSoundPlayed=false;
	boolean         m__opp2LastCardSoundPlayed=false;
	boolean         m__opp3LastCardSoundPlayed=false;
	int             m__dealOutStartTime=0;
	boolean         m__dealOutCardFinished=false;
	int             m__dealOutOppStartTime=0;
	boolean         m__dealOutOppCardFinished=false;
	int             m__dealOutSpeed=0;
	boolean         m__dealOutStop=false;
	boolean         m__isInitialDealOut=false;
	boolean         m__selectColorActive=false;
	int             m__selectedColor=0;
	boolean         m__sevenCardActive=false;
	int             m__cardsToPull=0;
	boolean         m__lastPlayerPulledCard=false;
	boolean         m__drawAllCards=false;      // True if all cards of player have to be drawn
	int             m__firstCardFromStackStartTime=0;
	int             m__firstCard=0;
	boolean         m__drawMovingCard=false;
	int             m__drawMovingCardStartTime=0;
	boolean         m__doesMCBelongsToPlayer=false;
	boolean         m__performCardMoveInterpolation=false;
	int             m__startTime=0;
	int             m__currentPlayer=0;
	boolean         m__gameStarted=false;
	int             m__pullXCardsFromStack=0;
	boolean         m__gameFinished=false;
	int             m__gameFinishedStartTime=0;
	boolean         m__opp1ScoreAdded=false, m__opp2ScoreAdded=false, m__opp3ScoreAdded=false, m__playerScoreAdded=false;
	int             m__coin1SoundPlayStart=0, m__coin1SoundPlayDelay=0;
	int             m__coin2SoundPlayStart=0, m__coin2SoundPlayDelay=0;
	int             m__coin3SoundPlayStart=0, m__coin3SoundPlayDelay=0;
	int             m__coin4SoundPlayStart=0, m__coin4SoundPlayDelay=0;
	int             m__lastPlayer=0;       // Player who started the last round
	int             m__opp1Number=0, m__opp2Number=0, m__opp3Number=0;
	int             m__lastPlayerCardsNumber=0;
	int             m__startCardMoveInterpolationTime=0;
	int             m__playerCurScore=0, m__opp1CurScore=0, m__opp2CurScore=0, m__opp3CurScore=0;
	int             m__playerScore=0, m__opp1Score=0, m__opp2Score=0, m__opp3Score=0;
	float           m__targetAngle=0.0f, m__xTarget=0.0f, m__yTarget=0.0f;

	// Constructor
	public final c_GameSinglePlayer m_GameSinglePlayer_new()
	{
		m__reShuffleStack = new c_List2().m_List_new();
		m__cardsStack = new c_IntStack().m_IntStack_new2();
		m__playerCards = new c_List3().m_List_new();
		m__opp1Cards = new c_List3().m_List_new();
		m__opp2Cards = new c_List3().m_List_new();
		m__opp3Cards = new c_List3().m_List_new();
		m__playedCards = new c_IntStack().m_IntStack_new2();
		
		bb_random.g_Seed = bb_app.g_Millisecs();
		// The three opponent indexes select entries of g_gOpponents. The loops below redraw until
		// all three differ, so the same opponent never sits at two seats.
		m__opp1Number = (int)bb_random.g_Rnd2(0.0f,30.0f);
		
		while (true)
		{
			m__opp2Number = (int)bb_random.g_Rnd2(0.0f,30.0f);
			if (m__opp2Number != m__opp1Number) break;
		}
		while (true)
		{
			m__opp3Number = (int)bb_random.g_Rnd2(0.0f,30.0f);
			if (m__opp3Number != m__opp2Number && m__opp3Number != m__opp1Number) break;
		}
		
		
		// Determine random starting player of round
		m__lastPlayer = (int)bb_random.g_Rnd2(1.0f,5.0f);
		
		p_init();
		return this;
	}
	
	// Initialize
	public final void p_init()
	{
		int i=0;
		// Reseeds on every init so a restarted round shuffles differently from the previous one.
		bb_random.g_Seed = bb_app.g_Millisecs();
		bb_globals.g_gAIState = 1;

		m__oppStartTime=0;
		m__oppCardFromStack=0;
		m__oppCurrentCard = new c_Card().m_Card_new(-1);
		m__oppPlayOutStartTime=0;
		m__oppPlayOutFinished=false;
		m__opp1LastCardSoundPlayed=false;
		m__opp2LastCardSoundPlayed=false;
		m__opp3LastCardSoundPlayed=false;
		m__dealOutStartTime=0;
		m__dealOutCardFinished=false;
		m__dealOutOppStartTime=0;
		m__dealOutOppCardFinished=false;
		// Every card animation uses this duration in milliseconds. The flip animations switch from
		// back to face at half of it, which is 125 ms here.
		m__dealOutSpeed=250;
		m__dealOutStop=false;
		// Stays true until the human holds six cards. p_dealOut then clears it and stops the
		// opening deal.
		m__isInitialDealOut=true;
		m__selectColorActive=false;
		m__selectedColor=0;
		m__sevenCardActive=false;
		m__cardsToPull=0;
		m__lastPlayerPulledCard=false;
		m__drawAllCards=false;      // True if all cards of player have to be drawn
		m__firstCardFromStackStartTime=0;
		m__firstCard=0;
		m__drawMovingCard=false;
		m__drawMovingCardStartTime=0;
		m__doesMCBelongsToPlayer=false;
		m__performCardMoveInterpolation=false;
		m__startTime=0;
		// Turn numbering used throughout: 1 is the human, 2..4 are opponents 1..3. Every place
		// that advances the turn wraps values above 4 back to 1.
		m__currentPlayer=2;     // 1=Player, 2=Opponent 1; 3=Opponent 2; 4=Opponent 3
		m__gameStarted=false;
		m__pullXCardsFromStack=0;
		m__gameFinished=false;
		m__gameFinishedStartTime=0;
		m__opp1ScoreAdded=false;
		m__opp2ScoreAdded=false;
		m__opp3ScoreAdded=false;
		m__playerScoreAdded=false;
		m__restart=false;
		m__coin1SoundPlayStart=0;
		m__coin1SoundPlayDelay=0;
		m__coin2SoundPlayStart=0;
		m__coin2SoundPlayDelay=0;
		m__coin3SoundPlayStart=0;
		m__coin3SoundPlayDelay=0;
		m__coin4SoundPlayStart=0;
		m__coin4SoundPlayDelay=0;

		// Fill cards stack with random cards from reShuffleStack
		for (i=0; i<64; i++)
			m__reShuffleStack.p_AddLast2(i);
		while(true)
		{
			if (m__reShuffleStack.p_Count() == 0) break;		// No cards left to choose
			// Casting the random float to int gives an index from 0 up to Count-1 for as long as
			// Rnd2 stays below its upper bound. For example, with 64 cards left the index lies in
			// 0..63.
			int t = (int)bb_random.g_Rnd2(0.0f,m__reShuffleStack.p_Count());		// Choose random card
			int p = m__reShuffleStack.p_ToArray()[t];
			m__cardsStack.p_Push4(p);
			// Each value 0..63 is added once, so RemoveEach removes exactly the chosen card and
			// Count drops by one per pass. The loop therefore moves all 64 cards in random order.
			m__reShuffleStack.p_RemoveEach(p);
			if (m__cardsStack.p_Length2() == 64) break;
		}
	}
	
	// Restart game
	public final void p_restart()
	{
		m__reShuffleStack.p_Clear();
		m__cardsStack.p_Clear();
		m__playerCards.p_Clear();
		m__opp1Cards.p_Clear();
		m__opp2Cards.p_Clear();
		m__opp3Cards.p_Clear();
		m__playedCards.p_Clear();
		
		p_init();	
	}
	
	// Show first card from stack
	public final void p_showFirstCard()
	{
		// A start time of 0 marks the first frame of this animation. The card is popped only on
		// that frame, so later frames keep animating the same card.
		if (m__firstCardFromStackStartTime == 0)
		{
			if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(3),1,0);
			m__firstCardFromStackStartTime = bb_app.g_Millisecs();
			m__firstCard = m__cardsStack.p_Pop();
		}
		int t = bb_app.g_Millisecs()-m__firstCardFromStackStartTime;
		if (t < m__dealOutSpeed)
		{
			float j=1.0f;
			if (t < m__dealOutSpeed/2)
			{
				// Fakes a card flip by squeezing the width. j falls from 1 to 0 over the first
				// half and rises back to 1 over the second. With 250 ms, t=62 gives j = 1 - 62/125
				// ≈ 0.5, and t=187 gives j = 62/125 ≈ 0.5 again on the face side.
				j = 1.0f - (float)t/(float)(m__dealOutSpeed/2);
			} else
			{
				j = (float)(t-(m__dealOutSpeed/2))/(float)(m__dealOutSpeed/2);
			}
			int p = m__firstCard;
			int p2=8;		// Card back
			if (p > 31)
			{
				p2 = 9;
				p -= 32;
			}
			bb_graphics.g_PushMatrix();
			// Slides the card from the stack at x=280 to the discard pile at x=440 (280+160) at
			// constant height.
			bb_graphics.g_Translate(
				280.0f+(160.0f * (float)t/(float)m__dealOutSpeed),
				bb_globals.g_gMiddleAreaHeight/2f+(0f * (float)t/(float)m__dealOutSpeed));
			bb_graphics.g_Scale(j,1.0f);
			if (t < m__dealOutSpeed/2)
			{
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(p2),0,0,0);
			} else
			{
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(7),0,0,p);
			}
			bb_graphics.g_PopMatrix();
		
		} else
		{
			int p = m__firstCard;
			if (p > 31)
			{
				p -= 32;
			}
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),440+4,bb_globals.g_gMiddleAreaHeight/2f+4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(7),440,bb_globals.g_gMiddleAreaHeight/2f,p);  //Draw first card
			// The card is pushed onto the discard pile once the animation ends. From then on
			// p_draw no longer calls this method, because it only does so while m__playedCards is
			// empty.
			m__playedCards.p_Push4(m__firstCard);
			m__gameStarted=true;
			// Rotates the starting seat: the seat after the previous round's starter begins, and
			// m__lastPlayer records it for the next round.
			m__currentPlayer=m__lastPlayer;
			m__currentPlayer++;
			if (m__currentPlayer > 4) m__currentPlayer = 1;
			m__lastPlayer=m__currentPlayer;
		}
	}
	
	
	// Draw opponent's cards
	public final void p_drawOpponentCards()
	{
		int opp1CardsImage = 0;
		int opp2CardsImage = 0;
		int opp3CardsImage = 0;
		if (m__opp1Cards.p_Count() > 0)
		{
			if (m__opp1Cards.p_Last().m__type > 31)
				opp1CardsImage = 9; else opp1CardsImage = 8;
		}
		if (m__opp2Cards.p_Count() > 0)
		{
			if (m__opp2Cards.p_Last().m__type > 31)
				opp2CardsImage = 9; else opp2CardsImage = 8;
		}
		if (m__opp3Cards.p_Count() > 0)
		{
			if (m__opp3Cards.p_Last().m__type > 31)
				opp3CardsImage = 9; else opp3CardsImage = 8;
		}

		// Draw opponent images
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(10), 96,17,0);
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(10), 360,17,0);
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(10), 624,17,0);

		// Draw card positions
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(21),96,136,0);
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(21),360,136,0);
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(21),624,136,0);

		if (m__opp1Cards.p_Count() > 0)
		{
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),96+4,136+4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(opp1CardsImage),96,136,0);
		}
		if (m__opp2Cards.p_Count() > 0)
		{
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),360+4,136+4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(opp2CardsImage),360,136,0);
		}
		if (m__opp3Cards.p_Count() > 0)
		{
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),624+4,136+4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(opp3CardsImage),624,136,0);
		}

		// Blink every 500ms, the card count is hidden while x=1
		int x = (bb_app.g_Millisecs()/500)%2;

		//Draw Names + Cards + Chip + Money
		if (m__opp1Cards.p_Count() == 1 && m__gameStarted)		// One card left => red
		{
			bb_graphics.g_SetColor(255,0,0);
			// The flag makes the last-card sound play only once when the count reaches one. It is
			// cleared whenever the count is not one, so the sound can play again if that opponent
			// drops back to one card later.
			if (!m__opp1LastCardSoundPlayed)
			{
				m__opp1LastCardSoundPlayed = true;
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(8),5,0);
			}
		} else {m__opp1LastCardSoundPlayed=false;}

		bb_globals.g_gFontSmall.p_DrawText2(bb_globals.g_gOpponents[m__opp1Number].m__name+":", 32,0);
		if (!(m__opp1Cards.p_Count() == 1 && (x != 0) && m__gameStarted)) bb_globals.g_gFontSmall.p_DrawText3(String.valueOf(m__opp1Cards.p_Count()), 160,0, 3);
		bb_graphics.g_SetColor(255,255,255);		//Reset Color

		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(18),96,272,0);
		bb_globals.g_gFontSmall.p_DrawText3(bb_utils.g_IntToString(bb_globals.g_gOpponents[m__opp1Number].m__money), 96,224, 2);

		if (m__opp2Cards.p_Count() == 1 && m__gameStarted)		// One card left => red
		{
			bb_graphics.g_SetColor(255,0,0);
			if (!m__opp2LastCardSoundPlayed)
			{
				m__opp2LastCardSoundPlayed = true;
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(8),4,0);
			}
		} else {m__opp2LastCardSoundPlayed=false;}

		bb_globals.g_gFontSmall.p_DrawText2(bb_globals.g_gOpponents[m__opp2Number].m__name+":", 296,0);
		if (!(m__opp2Cards.p_Count() == 1 && (x != 0) && m__gameStarted)) bb_globals.g_gFontSmall.p_DrawText3(String.valueOf(m__opp2Cards.p_Count()), 424,0, 3);
		bb_graphics.g_SetColor(255,255,255);		//Reset Color

		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(18),360,272,0);
		bb_globals.g_gFontSmall.p_DrawText3(bb_utils.g_IntToString(bb_globals.g_gOpponents[m__opp2Number].m__money), 360,224, 2);

		if (m__opp3Cards.p_Count() == 1 && m__gameStarted)		// One card left => red
		{
			bb_graphics.g_SetColor(255,0,0);
			if (!m__opp3LastCardSoundPlayed)
			{
				m__opp3LastCardSoundPlayed = true;
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(8),3,0);
			}
		} else {m__opp3LastCardSoundPlayed=false;}

		bb_globals.g_gFontSmall.p_DrawText2(bb_globals.g_gOpponents[m__opp3Number].m__name+":", 560,0);
		if (!(m__opp3Cards.p_Count() == 1 && (x != 0) && m__gameStarted)) bb_globals.g_gFontSmall.p_DrawText3(String.valueOf(m__opp3Cards.p_Count()), 688,0, 3);
		bb_graphics.g_SetColor(255,255,255);		//Reset Color

		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(18),624,272,0);
		bb_globals.g_gFontSmall.p_DrawText3(bb_utils.g_IntToString(bb_globals.g_gOpponents[m__opp3Number].m__money), 624,224, 2);
	}
	
	// Determine if two cards match
	public final boolean p_doCardsMatch(int topCard, int selectedCard, int selectedColor)
	{
		int p1 = topCard;
		int p2 = selectedCard;
		
		if (p1 > 31) p1 -= 32;
		if (p2 > 31) p2 -= 32;
		
		// Color was selected after a B was played
		if (selectedColor > 0)
		{
			if (selectedColor == 1 && p2 >= 0 && p2 <= 7 && p2 != 4) return true;
			if (selectedColor == 2 && p2 >= 8 && p2 <= 15 && p2 != 12) return true;
			if (selectedColor == 3 && p2 >= 16 && p2 <= 23 && p2 != 20) return true;
			if (selectedColor == 4 && p2 >= 24 && p2 <= 31 && p2 != 28) return true;
			return false;
		}
		
		// Seven card of one color is active => all other seven cards can be played
		if (m__sevenCardActive)
		{
			if (p1 == 0 && (p2 == 0 || p2 == 8 || p2 == 16 || p2 == 24)) return true;
			if (p1 == 8 && (p2 == 0 || p2 == 8 || p2 == 16 || p2 == 24)) return true;
			if (p1 == 16 && (p2 == 0 || p2 == 8 || p2 == 16 || p2 == 24)) return true;
			if (p1 == 24 && (p2 == 0 || p2 == 8 || p2 == 16 || p2 == 24)) return true;
			return false;
		}
		
		// Same suit
		if (p1 >= 0 && p1 <= 7 && p2 >= 0 && p2 <= 7) return true;
		if (p1 >= 8 && p1 <= 15 && p2 >= 8 && p2 <= 15) return true;
		if (p1 >= 16 && p1 <= 23 && p2 >= 16 && p2 <= 23) return true;
		if (p1 >= 24 && p1 <= 31 && p2 >= 24 && p2 <= 31) return true;
		
		// Same rank (B cards are handled below)
		if (p1 == 0 && (p2 == 0 || p2 == 8 || p2 == 16 || p2 == 24)) return true;
		if (p1 == 1 && (p2 == 1 || p2 == 9 || p2 == 17 || p2 == 25)) return true;
		if (p1 == 2 && (p2 == 2 || p2 == 10 || p2 == 18 || p2 == 26)) return true;
		if (p1 == 3 && (p2 == 3 || p2 == 11 || p2 == 19 || p2 == 27)) return true;
		if (p1 == 5 && (p2 == 5 || p2 == 13 || p2 == 21 || p2 == 29)) return true;
		if (p1 == 6 && (p2 == 6 || p2 == 14 || p2 == 22 || p2 == 30)) return true;
		if (p1 == 7 && (p2 == 7 || p2 == 15 || p2 == 23 || p2 == 31)) return true;
		if (p1 == 8 && (p2 == 0 || p2 == 8 || p2 == 16 || p2 == 24)) return true;
		if (p1 == 9 && (p2 == 1 || p2 == 9 || p2 == 17 || p2 == 25)) return true;
		if (p1 == 10 && (p2 == 2 || p2 == 10 || p2 == 18 || p2 == 26)) return true;
		if (p1 == 11 && (p2 == 3 || p2 == 11 || p2 == 19 || p2 == 27)) return true;
		if (p1 == 13 && (p2 == 5 || p2 == 13 || p2 == 21 || p2 == 29)) return true;
		if (p1 == 14 && (p2 == 6 || p2 == 14 || p2 == 22 || p2 == 30)) return true;
		if (p1 == 15 && (p2 == 7 || p2 == 15 || p2 == 23 || p2 == 31)) return true;
		if (p1 == 16 && (p2 == 0 || p2 == 8 || p2 == 16 || p2 == 24)) return true;
		if (p1 == 17 && (p2 == 1 || p2 == 9 || p2 == 17 || p2 == 25)) return true;
		if (p1 == 18 && (p2 == 2 || p2 == 10 || p2 == 18 || p2 == 26)) return true;
		if (p1 == 19 && (p2 == 3 || p2 == 11 || p2 == 19 || p2 == 27)) return true;
		if (p1 == 21 && (p2 == 5 || p2 == 13 || p2 == 21 || p2 == 29)) return true;
		if (p1 == 22 && (p2 == 6 || p2 == 14 || p2 == 22 || p2 == 30)) return true;
		if (p1 == 23 && (p2 == 7 || p2 == 15 || p2 == 23 || p2 == 31)) return true;
		if (p1 == 24 && (p2 == 0 || p2 == 8 || p2 == 16 || p2 == 24)) return true;
		if (p1 == 25 && (p2 == 1 || p2 == 9 || p2 == 17 || p2 == 25)) return true;
		if (p1 == 26 && (p2 == 2 || p2 == 10 || p2 == 18 || p2 == 26)) return true;
		if (p1 == 27 && (p2 == 3 || p2 == 11 || p2 == 19 || p2 == 27)) return true;
		if (p1 == 29 && (p2 == 5 || p2 == 13 || p2 == 21 || p2 == 29)) return true;
		if (p1 == 30 && (p2 == 6 || p2 == 14 || p2 == 22 || p2 == 30)) return true;
		if (p1 == 31 && (p2 == 7 || p2 == 15 || p2 == 23 || p2 == 31)) return true;
	
		// Handle B cards separately because they can't be put on other B cards
		// 4, 12, 20, 28 can be put on everything except of 4, 12, 20, 28
		if (p2 == 4 || p2 == 12 || p2 == 20 || p2 == 28)
		{
			if (p1 != 4 && p1 != 12 && p1 != 20 && p1 != 28) return true;
	        return false;
		}
		
		return false;
	}
	
	// Draw player cards
	public final void p_drawPlayerCards()
	{
		float i=0f;					// Current angle
		int p=0;
		int t=0;
		float x=0f, y=0f;

		// Check if there are cards left
		if (m__playerCards.p_Count() == 0) return;
		
		// A change in hand size starts a slide of the remaining cards from their old angles to the
		// new fan positions. The slide lasts half of m__dealOutSpeed.
		if (m__playerCards.p_Count() != m__lastPlayerCardsNumber)
		{
			m__lastPlayerCardsNumber = m__playerCards.p_Count();
			m__startCardMoveInterpolationTime = bb_app.g_Millisecs();
			m__performCardMoveInterpolation = true;
		}
		
		// Allow only playable cards to be selected if it's the players turn
		if (m__gameStarted && m__performCardMoveInterpolation == false && m__currentPlayer == 1 && m__playedCards.p_Length2() > 0)
		{
			p = m__playedCards.p_Top();
			c_Enumerator3 l3 = m__playerCards.p_ObjectEnumerator();
			while(l3.p_HasNext())
			{
				c_Card c = l3.p_NextObject();
				c.m__canBePlayed=false;
				c.m__alpha=1.0f;			// Reset alpha of all cards
				if (p_doCardsMatch(p, c.m__type,m__selectedColor))
				{
					c.m__canBePlayed = true;
					c.m__alpha = 1.0f;
				}
			}	
		} else
		{
			c_Enumerator3 l3 = m__playerCards.p_ObjectEnumerator();
			while(l3.p_HasNext())
			{
				c_Card c = l3.p_NextObject();
				c.m__canBePlayed=false;
				c.m__alpha=1.0f;				// Reset alpha of all cards
			}				
		}
		
		// Spreads the cards over at most 60 degrees, centred on 0, with at most 10 degrees between
		// neighbours. For example, 10 cards give a step of 6 and a first angle of 3-30 = -27, so
		// the fan runs from -27 to +27. Four cards would give a step of 15, which exceeds 10, so
		// the step becomes 10 and the start -20+5 = -15, giving -15, -5, 5, 15.
		i = 60.0f/(float)m__playerCards.p_Count()/2f-30.0f;
		float i2=60.0f/(float)m__playerCards.p_Count();
		if (i2 > 10.0f)
		{
			i=-((float)(m__playerCards.p_Count()/2))*10.0f;
			if (m__playerCards.p_Count() % 2 == 0) i+=5.0f;		// If there is an even number of cards
			i2 = 10.0f;
		}
		int cardsHit=0;		// Number of cards hit by the current mouse press

		// Draw player cards

		for (c_Enumerator3 obj = m__playerCards.p_ObjectEnumerator();obj.p_HasNext();)
		{
			c_Card c = obj.p_NextObject();
			p = c.m__type;
			// During a deal the newest card is still in flight, drawn by p_dealOut, so it is left
			// out here until it lands. This avoids drawing it twice.
			if (t+1 == m__playerCards.p_Count() && m__dealOutCardFinished == false && m__drawAllCards == false) break;		// Last card and deal out not finished yet => don't draw card
			//Draw card
			if (p > 31) p-=32;
			
			bb_graphics.g_PushMatrix();
			// The fan radius shrinks as the hand grows. With 6 cards, j = 10 - ln(30) ≈ 6.6, so
			// the horizontal spread is about 80*6.6 ≈ 528 pixels of sine amplitude.
			float j = 10.0f-(float)Math.log(5f*(float)m__playerCards.p_Count());
			float s;		// Scale of the card

			// Playable cards are drawn bigger and further out
			if (c.m__canBePlayed && bb_globals.g_gShowPlayableCards)
			{
				x=88f*j*(float)Math.sin(i*bb_std_lang.D2R)+360.0f;
				y=bb_globals.g_gMiddleAreaHeight+400f-128f-(float)Math.cos(i*bb_std_lang.D2R)*550.0f;
				s=1.1f;
			} else
			{
				x=80f*j*(float)Math.sin(i*bb_std_lang.D2R)+360.0f;
				y=bb_globals.g_gMiddleAreaHeight+400f-128f-(float)Math.cos(i*bb_std_lang.D2R)*500.0f;
				s=1.0f;
			}
			float drawX=x, drawY=y;
			float angle=i;		// Angle the card is drawn with
			if (c.m__isSelected == false)
			{
				if (m__performCardMoveInterpolation)
				{
					int dt = bb_app.g_Millisecs()-m__startCardMoveInterpolationTime;
					if (dt < m__dealOutSpeed/2)
					{
						// Moves each card's angle linearly from its stored last angle to the new
						// one. f reaches the full difference (lastAngle - i) when dt reaches half
						// of m__dealOutSpeed.
						float f= (float)dt/(float)(m__dealOutSpeed/2)*(c.m__lastAngle-i);
						drawX=j*80f*(float)Math.sin((c.m__lastAngle-f)*bb_std_lang.D2R)+360.0f;
						drawY=bb_globals.g_gMiddleAreaHeight+400f-128f- (float)Math.cos((c.m__lastAngle-f)*bb_std_lang.D2R)*(500.0f);
						angle=c.m__lastAngle-f;
					} else
					{
						m__performCardMoveInterpolation=false;
					}
				} else
				{
					// The resting position is stored only when no slide is running, so a later
					// slide starts from where the card was last drawn at rest.
					c.m__lastX = x;
					c.m__lastY = y;
					c.m__lastAngle=i;
				}
			} else
			{
				drawX=bb_globals.g_gCurrentMouseX;
				drawY=bb_globals.g_gCurrentMouseY;
				// A dragged card follows the mouse and straightens as it moves away from its fan
				// slot. At a distance of 250 pixels or more, g is clamped to 1 and the angle
				// becomes 0.
				float g=bb_utils.g_GetDist((int)drawX,(int)drawY,(int)x,(int)y)/250f;
				if (g>1f) g=1f;
				angle=(1f-g)*i;
				c.m__lastX = drawX;
				c.m__lastY = drawY;
				c.m__lastAngle=angle;
			}

			bb_graphics.g_Translate(drawX,drawY);
			bb_graphics.g_Rotate(-angle);
			bb_graphics.g_Scale(s,s);

			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);		// CardsBackShadow
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(7),0,0,p);	//Draw Card

			// Saves the exact transform the card was drawn with, so the press below can be tested
			// against the rotated and scaled card.
			float[] ma = bb_graphics.g_GetMatrix();
			bb_graphics.g_PopMatrix();

			if (bb_globals.g_gIsMousePressed && m__selectColorActive == false && m__gameFinished == false)
			{

				// If mouse was pressed
				bb_graphics.g_PushMatrix();

				// Store the raw mouse coordinates before transforming them.
				float mvx = bb_globals.g_gMousePressedRawX;
				float mvy = bb_globals.g_gMousePressedRawY;

				// Multiply the mouse coordinates with the inverse of the matrix the card
				// was drawn with. If the mouse lies on the card, the transformed coordinates
				// lie within the card image, which ranges from -size to +size, excluding
				// the shadow.
				bb_graphics.g_Scale(1.0f/bb_globals.g_gScaleRatio,1.0f/bb_globals.g_gScaleRatio);
				bb_graphics.g_Transform(ma[0],ma[1],ma[2],ma[3],ma[4],ma[5]);
				float[] mpm = bb_graphics.g_InvTransform(new float[] {
				mvx,mvy });
				mvx = mpm[0];
				mvy = mpm[1];

				// The card image spans -64..64 by -89..89 around its handle. Only playable cards
				// can be picked up.
				if ((c.m__canBePlayed) && (mvx>-64.0f) && (mvx<64.0f) && (mvy>-89.0f) && (mvy<89.0f))
				{

					// Card hit
					c.m__isSelected=true;
					cardsHit++;

				}
				bb_graphics.g_PopMatrix();

			}

			// Selected cards don't move the following cards
			if (c.m__isSelected) angle=i;
			i=angle+i2;
			t++;
		}


		// A press on the draw stack (x 216..344) counts only when it did not also hit a card.
		// Drawing ends the human's turn and takes either the full pending seven penalty or one
		// card.
		if (bb_globals.g_gIsMousePressed && m__gameStarted && m__currentPlayer == 1 && m__selectColorActive == false && m__gameFinished == false && cardsHit == 0)
		{
			if (bb_globals.g_gMousePressedX > 360-144 && bb_globals.g_gMousePressedX < 360-16 && bb_globals.g_gMousePressedY > bb_globals.g_gMiddleAreaHeight/2f-89f && bb_globals.g_gMousePressedY < bb_globals.g_gMiddleAreaHeight/2f+89f)
			{
				// Pull cards from stack
				m__lastPlayerPulledCard=true;
				if (m__sevenCardActive) m__pullXCardsFromStack = m__cardsToPull; else m__pullXCardsFromStack = 1;
				// The seven penalty is consumed here, so the next player starts without it.
				m__sevenCardActive = false;
				m__cardsToPull=0;
				m__currentPlayer++;
			}
		}

		c_Card mc = null;
		// With overlapping cards, several may report a hit. Walking backwards finds the card drawn
		// last, which is the one on top, and only that card stays selected.
		for (c_BackwardsEnumerator obj = m__playerCards.p_Backwards().p_ObjectEnumerator();obj.p_HasNext();)
		{			
			c_Card c = obj.p_NextObject();
			if (c.m__isSelected && mc == null)
			{
				mc = c;
			}
			c.m__isSelected=false;		// Reset all cards
		}	

		if (mc != null) mc.m__isSelected=true;		// Select card that is on top

		if (bb_globals.g_gIsMouseReleased && m__selectColorActive==false && m__gameFinished==false)
		{
			// The release is consumed so that a single release cannot also trigger the
			// end-of-round buttons.
			bb_globals.g_gIsMouseReleased = false;
			for (c_Enumerator3 obj = m__playerCards.p_ObjectEnumerator();obj.p_HasNext();)
			{
				c_Card c = obj.p_NextObject();
				p = c.m__type;
				if (p > 31) p -= 32;		// Get simple cardnumber

				// Drop zone around the discard pile: x 344..536, and 120 pixels above and below
				// the middle line.
				if (c.m__isSelected && bb_globals.g_gMouseReleasedX > 360f-16f && bb_globals.g_gMouseReleasedX < 360f+176f  && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f-120f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+120f)
				{
					// Card finally played
					m__lastPlayerPulledCard=false;
					m__playedCards.p_Push4(c.m__type);
					m__selectedColor=0;

					// Check if a seven was played
					if (p == 0 || p == 8 || p == 16 || p == 24)
					{
						if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(6),5,0);
						m__sevenCardActive = true;
						m__cardsToPull+=2;
					}

					// The skip card is an ace when g_gSkipWithAs is set and an 8 otherwise. The
					// extra increment here plus the normal one below passes over one seat.
					if ((bb_globals.g_gSkipWithAs && (p == 7 || p == 15 || p == 23 || p == 31)) || (bb_globals.g_gSkipWithAs == false && (p == 1 || p == 9 || p == 17 || p == 25)))
					{
						// Skip next player's turn
						if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(7),5,0);
						m__currentPlayer++;
					}

					// After a B the turn is held until p_selectColor picks a suit. That method
					// advances the turn itself.
					if (p == 4 || p == 12 || p == 20 || p == 28)
					{
						//Switch to select color menu
						m__selectColorActive=true;
					}
					m__playerCards.p_RemoveEach2(c);       // Remove card from playercards stack
					if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(3),1,0);      // Play sound

					// Next player's turn unless a color has to be selected first
					if (m__selectColorActive==false) m__currentPlayer++;

					// Skips and normal advances can go past 4, and this wraps the turn back to
					// seat 1.
					if (m__currentPlayer > 4) m__currentPlayer=1;        // New round
				}
			}
		}

		// Reset isSelected of all cards if mouse is not pressed
		if (bb_globals.g_gIsMousePressed == false)
		{
			for (c_Enumerator3 obj = m__playerCards.p_ObjectEnumerator();obj.p_HasNext();)
			{
				c_Card c = obj.p_NextObject();
				c.m__isSelected=false;
			}	
		}
	}

	
	// Calculates the total scores
	public final void p_calculateScores()
	{
		m__playerScore=0; m__opp1Score=0; m__opp2Score=0; m__opp3Score=0;
		for (c_Enumerator3 obj = m__opp1Cards.p_ObjectEnumerator();obj.p_HasNext();)
		{
			c_Card c = obj.p_NextObject();
			m__opp1Score += p_getCardScore(c.m__type);
		}
		for (c_Enumerator3 obj = m__opp2Cards.p_ObjectEnumerator();obj.p_HasNext();)
		{
			c_Card c = obj.p_NextObject();
			m__opp2Score += p_getCardScore(c.m__type);
		}
		for (c_Enumerator3 obj = m__opp3Cards.p_ObjectEnumerator();obj.p_HasNext();)
		{
			c_Card c = obj.p_NextObject();
			m__opp3Score += p_getCardScore(c.m__type);
		}
		for (c_Enumerator3 obj = m__playerCards.p_ObjectEnumerator();obj.p_HasNext();)
		{
			c_Card c = obj.p_NextObject();
			m__playerScore += p_getCardScore(c.m__type);
		}
	}
	
	
	// Adds Opponent 2 score
	public final void p_addOpp2Score(int winner)
	{
		if (m__opp2ScoreAdded == false)
		{
			m__opp2CurScore++;
			int t = bb_app.g_Millisecs()-m__coin2SoundPlayStart;
			// Throttles the coin sound to once every 50..250 ms at random, even though the count
			// rises every frame.
			if (t > m__coin2SoundPlayDelay)
			{
				m__coin2SoundPlayStart = bb_app.g_Millisecs();
				m__coin2SoundPlayDelay = (int)bb_random.g_Rnd2(50f,250f);
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(4),2,0);		//Play coin sound
			}
		}
		// The completion test sits outside the flag check, but m__opp2CurScore stops changing once
		// m__opp2ScoreAdded is set, so the transfer happens only once per round.
		if (m__opp2CurScore > m__opp2Score)
		{
			m__opp2CurScore = m__opp2Score;		// Whole score counted
			m__opp2ScoreAdded = true;
			bb_globals.g_gOpponents[m__opp2Number].m__money -= m__opp2Score;		// Opponent pays his score
			if (winner < 0)
			{
				bb_globals.g_gSPMoney+=m__opp2Score;
				bb_globals.g_gStatsSPEarnedMoney+=m__opp2Score;
			} else bb_globals.g_gOpponents[winner].m__money += m__opp2Score;
		}
	}


	// Adds Opponent 3 score
	public final void p_addOpp3Score(int winner)
	{
		if (m__opp3ScoreAdded == false)
		{
			m__opp3CurScore++;
			int t = bb_app.g_Millisecs()-m__coin3SoundPlayStart;
			if (t > m__coin3SoundPlayDelay)
			{
				m__coin3SoundPlayStart = bb_app.g_Millisecs();
				m__coin3SoundPlayDelay = (int)bb_random.g_Rnd2(50f,250f);
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(4),3,0);		//Play coin sound
			}
		}
		if (m__opp3CurScore > m__opp3Score)
		{
			m__opp3CurScore = m__opp3Score;		// Whole score counted
			m__opp3ScoreAdded = true;
			bb_globals.g_gOpponents[m__opp3Number].m__money -= m__opp3Score;
			if (winner < 0)
			{
				bb_globals.g_gSPMoney+=m__opp3Score;
				bb_globals.g_gStatsSPEarnedMoney+=m__opp3Score;
			} else bb_globals.g_gOpponents[winner].m__money+=m__opp3Score;
		}
	}
	
	// Adds Player score to winner
	public final void p_addPlayerScore(int winner)
	{
		if (m__playerScoreAdded == false)
		{
			m__playerCurScore++;
			int t = bb_app.g_Millisecs()-m__coin4SoundPlayStart;
			if (t > m__coin4SoundPlayDelay)
			{
				m__coin4SoundPlayStart = bb_app.g_Millisecs();
				m__coin4SoundPlayDelay = (int)bb_random.g_Rnd2(50f,250f);
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(4),4,0);		//Play coin sound
			}
		}
		if (m__playerCurScore > m__playerScore)
		{
			m__playerCurScore = m__playerScore;		// Whole score counted
			m__playerScoreAdded = true;
			bb_globals.g_gSPMoney-=m__playerScore;
			bb_globals.g_gStatsSPEarnedMoney-=m__playerScore;
			if (winner < 0)
			{
				bb_globals.g_gSPMoney+=m__playerScore;
				bb_globals.g_gStatsSPEarnedMoney+=m__playerScore;
			} else bb_globals.g_gOpponents[winner].m__money+=m__playerScore;
		}
	}
	
	
	// Adds Opponent 1 score
	public final void p_addOpp1Score(int winner)
	{
		if (m__opp1ScoreAdded == false)
		{
			m__opp1CurScore++;
			int t = bb_app.g_Millisecs()-m__coin1SoundPlayStart;
			if (t > m__coin1SoundPlayDelay)
			{
				m__coin1SoundPlayStart = bb_app.g_Millisecs();
				m__coin1SoundPlayDelay = (int)bb_random.g_Rnd2(50f,250f);
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(4),1,0);		//Play coin sound
			}
		}
		if (m__opp1CurScore > m__opp1Score)
		{
			m__opp1CurScore = m__opp1Score;		// Whole score counted
			m__opp1ScoreAdded = true;
			bb_globals.g_gOpponents[m__opp1Number].m__money-=m__opp1Score;
			if (winner < 0)
			{
				bb_globals.g_gSPMoney+=m__opp1Score;
				bb_globals.g_gStatsSPEarnedMoney+=m__opp1Score;
			} else bb_globals.g_gOpponents[winner].m__money+=m__opp1Score;
		}
	}
	
	
	// Check if someone has won
	public final boolean p_hasSomeoneWon()
	{
		if (m__gameStarted == false) return false;
		if (m__opp1Cards.p_Count() == 0)
		{
			// Opponent 1 got rid of his cards
			if (m__gameFinishedStartTime == 0)
			{
				m__gameFinishedStartTime = bb_app.g_Millisecs();	// Set start time of game finished message
				m__gameFinished=true;		// Don't accept player inputs anymore
				m__playerCurScore=0; m__opp1CurScore=0; m__opp2CurScore=0; m__opp3CurScore=0;
				m__opp1ScoreAdded=false;m__opp2ScoreAdded=false;m__opp3ScoreAdded=false;m__playerScoreAdded=false;		// Show scores of how much he gained
				bb_globals.g_gStatsSPPlayedGames++;
				p_calculateScores();
			}
			int t = bb_app.g_Millisecs()-m__gameFinishedStartTime;
			// The result lines appear one per second. Each later stage repeats the calls of the
			// earlier stages, so every count that has started keeps rising on the frames after it
			// first appears.
			if (t < 1000) return true;			//Wait 1 second after game has finished to show message
			
			// Display, who won
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(19),360,bb_globals.g_gMiddleAreaHeight/2f+64f,0);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp1Number].m__name+bb_globals.g_gLanguage.p_Get(10),360,bb_globals.g_gMiddleAreaHeight/2f-192f+96f,2);
			
			if (t < 2000) return true;			// Wait 1 further second to show loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp2Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp2CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*3f+64f+64f,2);
			p_addOpp2Score(m__opp1Number);		// Add money to winner
			
			if (t < 3000) return true;			//Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp3Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp3CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*2f+64f+64f,2);
			p_addOpp2Score(m__opp1Number);
			p_addOpp3Score(m__opp1Number);
			
			if (t < 4000) return true;			//Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(12)+bb_utils.g_IntToString(m__playerCurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f+64f+64f,2);
			p_addOpp2Score(m__opp1Number);
			p_addOpp3Score(m__opp1Number);
			p_addPlayerScore(m__opp1Number);
			
			if (t < 5000) return true;			//Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp1Number].m__name+bb_globals.g_gLanguage.p_Get(13)+bb_utils.g_IntToString(m__opp2CurScore+m__opp3CurScore+m__playerCurScore),360,bb_globals.g_gMiddleAreaHeight/2f+48f+64f+64f,2);
			p_addOpp2Score(m__opp1Number);
			p_addOpp3Score(m__opp1Number);
			p_addPlayerScore(m__opp1Number);
			
			// The maximum loss is kept as a negative number, and a lower value means a bigger
			// loss.
			if (-m__playerScore < bb_globals.g_gStatsSPMaxLoss) bb_globals.g_gStatsSPMaxLoss=-m__playerScore;			// Track maximum loss
			
			// A two-second pause follows before the restart/quit prompt is offered.
			if (t < 7000) return true;		
			
			//Display "Try again or quit to main menu?" message
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(20), 360,bb_globals.g_gMiddleAreaHeight/2f,0);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(15),360,bb_globals.g_gMiddleAreaHeight/2f-118f,2);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(16),360+-180f,bb_globals.g_gMiddleAreaHeight/2f+56f,2);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(17),360+180f,bb_globals.g_gMiddleAreaHeight/2f+56f,2);
			
			if (bb_globals.g_gIsMouseReleased)
			{
				bb_globals.g_gIsMouseReleased = false;
				// Left button area (x 104..328) sets m__restart. p_draw performs the restart at
				// the start of the next frame.
				if (bb_globals.g_gMouseReleasedX > (360-256) && bb_globals.g_gMouseReleasedX < (360-256)+224 && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f+16f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+128f)
				{
					m__restart=true;		// Restart game
				}
		
				// Right button area (x 392..616) asks the state machine to return to the main menu
				// (state 2), recording this state as the parent.
				if (bb_globals.g_gMouseReleasedX > (360+32) && bb_globals.g_gMouseReleasedX < (360+32)+224 && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f+16f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+128f)
				{
					bb_globals.g_gParentState=bb_globals.g_gGameState;
					bb_globals.g_gRequestedState=2;
					bb_globals.g_gStateChangeTime=0;		//Quit game back to main menu
				}
			}
			return true;
		}
		if (m__opp2Cards.p_Count() == 0)
		{
			// Opponent 2 got rid of his cards
			if (m__gameFinishedStartTime == 0)
			{
				m__gameFinishedStartTime = bb_app.g_Millisecs();	// Set start time of game finished message
				m__gameFinished=true;		// Don't accept player inputs anymore
				m__playerCurScore=0; m__opp1CurScore=0; m__opp2CurScore=0; m__opp3CurScore=0;
				m__opp1ScoreAdded=false;m__opp2ScoreAdded=false;m__opp3ScoreAdded=false;m__playerScoreAdded=false;		// Show scores of how much he gained
				bb_globals.g_gStatsSPPlayedGames++;
				p_calculateScores();
			}
			int t = bb_app.g_Millisecs()-m__gameFinishedStartTime;
			if (t < 1000) return true;			// Wait 1 second after game has finished to show message
		
			// Display, who won
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(19),360,bb_globals.g_gMiddleAreaHeight/2f+64f,0);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp2Number].m__name+bb_globals.g_gLanguage.p_Get(10),360,bb_globals.g_gMiddleAreaHeight/2f-192f+96f,2);
			
			if (t < 2000) return true;			// Wait 1 further second to show loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp1Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp1CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*3f+64f+64f,2);
			p_addOpp1Score(m__opp2Number);
			
			if (t < 3000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp3Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp3CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*2f+64f+64f,2);
			p_addOpp1Score(m__opp2Number);
			p_addOpp3Score(m__opp2Number);
			
			if (t < 4000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(12)+bb_utils.g_IntToString(m__playerCurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f+64f+64f,2);
			p_addOpp1Score(m__opp2Number);
			p_addOpp3Score(m__opp2Number);
			p_addPlayerScore(m__opp2Number);
			
			if (t < 5000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp2Number].m__name+bb_globals.g_gLanguage.p_Get(13)+bb_utils.g_IntToString(m__opp1CurScore+m__opp3CurScore+m__playerCurScore),360,bb_globals.g_gMiddleAreaHeight/2f+48f+64f+64f,2);
			p_addOpp1Score(m__opp2Number);
			p_addOpp3Score(m__opp2Number);
			p_addPlayerScore(m__opp2Number);
			
			if (-m__playerScore < bb_globals.g_gStatsSPMaxLoss) bb_globals.g_gStatsSPMaxLoss=-m__playerScore;			// Track maximum loss
			
			if (t < 7000) return true;		
			
			//Display "Try again or quit to main menu?" message
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(20),360,bb_globals.g_gMiddleAreaHeight/2f,0);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(15),360,bb_globals.g_gMiddleAreaHeight/2f-118f,2);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(16),360+-180f,bb_globals.g_gMiddleAreaHeight/2f+56f,2);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(17),360+180f,bb_globals.g_gMiddleAreaHeight/2f+56f,2);
			if (bb_globals.g_gIsMouseReleased)
			{
				bb_globals.g_gIsMouseReleased = false;
				if (bb_globals.g_gMouseReleasedX > (360-256) && bb_globals.g_gMouseReleasedX < (360-256)+224 && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f+16f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+128f)
				{
					m__restart=true;		// Restart game
				}
		
				if (bb_globals.g_gMouseReleasedX > (360+32) && bb_globals.g_gMouseReleasedX < (360+32)+224 && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f+16f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+128f)
				{
					bb_globals.g_gParentState=bb_globals.g_gGameState;
					bb_globals.g_gRequestedState=2;
					bb_globals.g_gStateChangeTime=0;		//Quit game back to main menu
				}
			}
			return true;	
		}
		if (m__opp3Cards.p_Count() == 0)
		{
			// Opponent 3 got rid of his cards
			if (m__gameFinishedStartTime == 0)
			{
				m__gameFinishedStartTime = bb_app.g_Millisecs();	// Set start time of game finished message
				m__gameFinished=true;		// Don't accept player inputs anymore
				m__playerCurScore=0; m__opp1CurScore=0; m__opp2CurScore=0; m__opp3CurScore=0;
				m__opp1ScoreAdded=false;m__opp2ScoreAdded=false;m__opp3ScoreAdded=false;m__playerScoreAdded=false;		// Show scores of how much he gained
				bb_globals.g_gStatsSPPlayedGames++;
				p_calculateScores();
			}
			int t = bb_app.g_Millisecs()-m__gameFinishedStartTime;
			if (t < 1000) return true;			// Wait 1 second after game has finished to show message
			
			// Display, who won
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(19),360,bb_globals.g_gMiddleAreaHeight/2f+64f,0);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp3Number].m__name+bb_globals.g_gLanguage.p_Get(10),360,bb_globals.g_gMiddleAreaHeight/2f-192f+96f,2);
			
			if (t < 2000) return true;			// Wait 1 further second to show loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp1Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp1CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*3f+64f+64f,2);
			p_addOpp1Score(m__opp3Number);
			
			if (t < 3000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp2Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp2CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*2f+64f+64f,2);
			p_addOpp1Score(m__opp3Number);
			p_addOpp2Score(m__opp3Number);
			
			if (t < 4000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(12)+bb_utils.g_IntToString(m__playerCurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f+64f+64f,2);
			p_addOpp1Score(m__opp3Number);
			p_addOpp2Score(m__opp3Number);
			p_addPlayerScore(m__opp3Number);
			
			if (t < 5000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp3Number].m__name+bb_globals.g_gLanguage.p_Get(13)+bb_utils.g_IntToString(m__opp1CurScore+m__opp2CurScore+m__playerCurScore),360,bb_globals.g_gMiddleAreaHeight/2f+48f+64f+64f,2);
			p_addOpp1Score(m__opp3Number);
			p_addOpp2Score(m__opp3Number);
			p_addPlayerScore(m__opp3Number);
			
			if (-m__playerScore < bb_globals.g_gStatsSPMaxLoss) bb_globals.g_gStatsSPMaxLoss=-m__playerScore;			// Track maximum loss
			
			if (t < 7000) return true;			
			
			//Display "Try again or quit to main menu?" message
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(20),360,bb_globals.g_gMiddleAreaHeight/2f,0);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(15),360,bb_globals.g_gMiddleAreaHeight/2f-118f,2);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(16),360+-180f,bb_globals.g_gMiddleAreaHeight/2f+56f,2);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(17),360+180f,bb_globals.g_gMiddleAreaHeight/2f+56f,2);
			if (bb_globals.g_gIsMouseReleased)
			{
				bb_globals.g_gIsMouseReleased = false;
				if (bb_globals.g_gMouseReleasedX > (360-256) && bb_globals.g_gMouseReleasedX < (360-256)+224 && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f+16f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+128f)
				{
					m__restart=true;		// Restart game
				}
		
				if (bb_globals.g_gMouseReleasedX > (360+32) && bb_globals.g_gMouseReleasedX < (360+32)+224 && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f+16f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+128f)
				{
					bb_globals.g_gParentState=bb_globals.g_gGameState;
					bb_globals.g_gRequestedState=2;
					bb_globals.g_gStateChangeTime=0;		//Quit game back to main menu
				}
			}
			return true;	
		}
		if (m__playerCards.p_Count() == 0)
		{
			// Player got rid of his cards
			if (m__gameFinishedStartTime == 0)
			{
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(5),5,0);
				m__gameFinishedStartTime = bb_app.g_Millisecs();	// Set start time of game finished message
				m__gameFinished=true;		// Don't accept player inputs anymore
				m__playerCurScore=0; m__opp1CurScore=0; m__opp2CurScore=0; m__opp3CurScore=0;
				m__opp1ScoreAdded=false;m__opp2ScoreAdded=false;m__opp3ScoreAdded=false;m__playerScoreAdded=false;		// Show scores of how much he gained
				bb_globals.g_gStatsSPPlayedGames++;
				bb_globals.g_gStatsSPWonGames++;
				p_calculateScores();
			}
			int t = bb_app.g_Millisecs()-m__gameFinishedStartTime;
			if (t < 1000) return true;			// Wait 1 second after game has finished to show message
			
			// Display, who won
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(19),360,bb_globals.g_gMiddleAreaHeight/2f+64f,0);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(9),360,bb_globals.g_gMiddleAreaHeight/2f-192f+96f,2);
			
			if (t < 2000) return true;			// Wait 1 further second to show loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp1Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp1CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*3f+64f+64f,2);
			p_addOpp1Score(-1);
			
			if (t < 3000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp2Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp2CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*2f+64f+64f,2);
			p_addOpp1Score(-1);
			p_addOpp2Score(-1);
			
			if (t < 4000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp3Number].m__name+bb_globals.g_gLanguage.p_Get(11)+bb_utils.g_IntToString(m__opp3CurScore),360,bb_globals.g_gMiddleAreaHeight/2f-48f*1f+64f+64f,2);
			p_addOpp1Score(-1);
			p_addOpp2Score(-1);
			p_addOpp3Score(-1);

			if (t < 5000) return true;			// Wait 1 further second to show another loser
		
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(14)+bb_utils.g_IntToString(m__opp1CurScore+m__opp2CurScore+m__opp3CurScore),360,bb_globals.g_gMiddleAreaHeight/2f+48f+64f+64f,2);
			p_addOpp1Score(-1);
			p_addOpp2Score(-1);
			p_addOpp3Score(-1);
			
			// The maximum win is the sum the three opponents paid in this round.
			if (m__opp1Score+m__opp2Score+m__opp3Score > bb_globals.g_gStatsSPMaxWin) bb_globals.g_gStatsSPMaxWin = m__opp1Score+m__opp2Score+m__opp3Score;		// Track maximum win
			
			if (t < 7000) return true;			
			
			//Display "Try again or quit to main menu?" message
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(20),360,bb_globals.g_gMiddleAreaHeight/2f,0);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(15),360,bb_globals.g_gMiddleAreaHeight/2f-118f,2);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(16),360+-180f,bb_globals.g_gMiddleAreaHeight/2f+56f,2);
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(17),360+180f,bb_globals.g_gMiddleAreaHeight/2f+56f,2);
			if (bb_globals.g_gIsMouseReleased)
			{
				bb_globals.g_gIsMouseReleased = false;
				if (bb_globals.g_gMouseReleasedX > (360-256) && bb_globals.g_gMouseReleasedX < (360-256)+224 && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f+16f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+128f)
				{
					m__restart=true;		// Restart game
				}
		
				if (bb_globals.g_gMouseReleasedX > (360+32) && bb_globals.g_gMouseReleasedX < (360+32)+224 && bb_globals.g_gMouseReleasedY > bb_globals.g_gMiddleAreaHeight/2f+16f && bb_globals.g_gMouseReleasedY < bb_globals.g_gMiddleAreaHeight/2f+128f)
				{
					bb_globals.g_gParentState=bb_globals.g_gGameState;
					bb_globals.g_gRequestedState=2;
					bb_globals.g_gStateChangeTime=0;		//Quit game back to main menu
				}
			}			
			return true;	
		}
		return false;
	}
	
	// Draw player status like name display
	public final void p_drawPlayerStatus()
	{
		// Shows whose turn it is, based on m__currentPlayer.
		if (m__currentPlayer == 1) bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(7),360+-260f,bb_globals.g_gMiddleAreaHeight/2f-64f,2); else
		if (m__currentPlayer == 2) bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp1Number].m__name+bb_globals.g_gLanguage.p_Get(8),360+-260f,bb_globals.g_gMiddleAreaHeight/2f-64f,2); else
		if (m__currentPlayer == 3) bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp2Number].m__name+bb_globals.g_gLanguage.p_Get(8),360+-260f,bb_globals.g_gMiddleAreaHeight/2f-64f,2); else
		if (m__currentPlayer == 4) bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gOpponents[m__opp3Number].m__name+bb_globals.g_gLanguage.p_Get(8),360+-260f,bb_globals.g_gMiddleAreaHeight/2f-64f,2);
	
		if (m__sevenCardActive && m__cardsToPull > 0)
		{
			bb_globals.g_gFontMain.p_DrawText3(bb_globals.g_gLanguage.p_Get(18)+String.valueOf(m__cardsToPull), 360,bb_globals.g_gMiddleAreaHeight/2f-64f*2.25f,2);
		}
		
		if (m__selectedColor > 0)
		{
			// Suit images are 12..15, in the order 1=Ka, 2=He, 3=Pi, 4=Kr.
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(12+m__selectedColor-1),608,bb_globals.g_gMiddleAreaHeight/2f-24f,0);		// 1=Ka, 2=He, 3=Pi, 4=Kr
		}

	}
	
	// Opponent pulls card to deal out with animation
	public final void p_dealOutOpponent()
	{
		if (m__currentPlayer < 2) return;
		c_List3 opponentsCards = null;
		float pileX=0f;

		if (m__currentPlayer == 2)
		{
			opponentsCards = m__opp1Cards;
			// Opponent piles sit at x 96, 360 and 624. These match the positions drawn in
			// p_drawOpponentCards.
			pileX = 360+-264f;
		} else if (m__currentPlayer == 3)
		{
			opponentsCards = m__opp2Cards;
			pileX = 360f;
		} else if (m__currentPlayer == 4)
		{
			opponentsCards = m__opp3Cards;
			pileX = 360+264f;
		}
		
		// A start time of 0 marks the first frame of this animation. The card is popped only then,
		// and resetting the start time to 0 at the end lets the next call begin a new card.
		if (m__dealOutOppStartTime == 0)
		{
			if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(3),1,0);
			m__dealOutOppCardFinished=false;
			m__dealOutOppStartTime = bb_app.g_Millisecs();
			m__oppCardFromStack = m__cardsStack.p_Pop();		// Pull card from stack
		}
		int t = bb_app.g_Millisecs()-m__dealOutOppStartTime;
		int p = m__oppCardFromStack;
		int p2 = 8;		// Card back
		if (p > 31) p2 = 9;		// Other card back for cards above 31
		
		if (t < m__dealOutSpeed)
		{
			// The card flies face down from the stack (x 80 here) to the opponent's pile at y 136.
			// It is added to the hand only after it lands.
			float dx = pileX-(360+-280f);
			float dy = 136f-bb_globals.g_gMiddleAreaHeight/2f;
			
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(
				360+-280f+(dx * (float)t/(float)m__dealOutSpeed),
				bb_globals.g_gMiddleAreaHeight/2f+(dy * (float)t/(float)m__dealOutSpeed));
			bb_graphics.g_Scale(1.0f,1.0f);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(p2),0,0,0);
			bb_graphics.g_PopMatrix();
		
		} else
		{
			m__dealOutOppCardFinished=true;
			m__dealOutOppStartTime=0;
			c_Card c = new c_Card().m_Card_new(m__oppCardFromStack);		//Card pulled
			opponentsCards.p_AddLast3(c);			// Add card to opponents cards
			
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(
				pileX,
				136f);
			bb_graphics.g_Scale(1.0f,1.0f);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(p2),0,0,0);
			bb_graphics.g_PopMatrix();
		}
	}
	
	// Calculates target position and angle of a card dealt to the player
	public final void p_calculateTargetPosition(int totalCards)
	{
		float j=0f;
		int i=totalCards;
		
		j = 60f/(float)i;
		m__targetAngle = j/2f-30f;
		if (j > 10f)
		{
			m__targetAngle = -((float)(i/2))*10f;
			if (i % 2 == 0) m__targetAngle+=5f;				// If there are even number of cards
		}
		m__xTarget=360f-(10f-(float)Math.log((float)i*5f))*80f * (float)Math.sin(m__targetAngle*bb_std_lang.D2R);
		m__yTarget=bb_globals.g_gMiddleAreaHeight+400f-128f- (float)Math.cos(m__targetAngle*bb_std_lang.D2R)*(500.0f);
	}
	
	// Deal out card to player with animation
	public final void p_dealOut()
	{
		if (m__dealOutStartTime == 0)
		{
			if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(3),1,0);
			m__dealOutCardFinished=false;
			m__dealOutStartTime = bb_app.g_Millisecs();
			// The card enters the hand at once but rests at its target position. p_drawPlayerCards
			// leaves this last card out until m__dealOutCardFinished is true.
			m__playerCards.p_AddLast3(new c_Card().m_Card_new(m__cardsStack.p_Pop()));
			// Get target angle and coordinates
			p_calculateTargetPosition(m__playerCards.p_Count());
			m__playerCards.p_Last().m__lastX = m__xTarget;
			m__playerCards.p_Last().m__lastY = m__yTarget;
			m__playerCards.p_Last().m__lastAngle = m__targetAngle;
			m__playerCards.p_Last().m__canBePlayed = false;
			m__playerCards.p_Last().m__alpha=1.0f;
			m__playerCards.p_Last().m__isSelected=false;
		}
		int t = bb_app.g_Millisecs()-m__dealOutStartTime;
		if (t < m__dealOutSpeed)
		{
			float j=1.0f;
			if (t < m__dealOutSpeed/2)
			{
				j = 1.0f - (float)t/(float)(m__dealOutSpeed/2);
			} else
			{
				j = (float)(t-(m__dealOutSpeed/2))/(float)(m__dealOutSpeed/2);
			}
			int p = m__playerCards.p_Last().m__type;
			int p2 = 8;		// Card back
			if (p > 31)
			{
				p -= 32;
				p2 = 9;		// Other card back for cards above 31
			}
			p_calculateTargetPosition(m__playerCards.p_Count());
			float dx = m__xTarget-(360+-280f);
			float dy = m__yTarget-bb_globals.g_gMiddleAreaHeight/2f;
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(
				360+-280f+(dx * (float)t/(float)m__dealOutSpeed),
				bb_globals.g_gMiddleAreaHeight/2f+(dy * (float)t/(float)m__dealOutSpeed));
			// The rotation grows from 0 to the target angle in step with the slide.
			bb_graphics.g_Rotate(m__targetAngle*(float)t/(float)m__dealOutSpeed);
			bb_graphics.g_Scale(j,1.0f);
			if (t < m__dealOutSpeed/2)
			{
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(p2),0,0,0);		//Backside of card
			} else
			{
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(7),0,0,p);	//Draw card
			}
			bb_graphics.g_PopMatrix();
		
		} else
		{
			m__dealOutCardFinished=true;
			m__dealOutStartTime=0;
			// Each landed card reduces the pending draw count, and p_draw keeps calling this
			// method until the count reaches 0.
			if (m__pullXCardsFromStack > 0) m__pullXCardsFromStack--;
			p_calculateTargetPosition(m__playerCards.p_Count());
			bb_graphics.g_PushMatrix();
			int p = m__playerCards.p_Last().m__type;
			if (p > 31) p-=32;
			bb_graphics.g_Translate(m__xTarget,m__yTarget);
			bb_graphics.g_Rotate(m__targetAngle);
			bb_graphics.g_Scale(1.0f,1.0f);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(7),0,0,p);
			bb_graphics.g_PopMatrix();		
		
			// Six cards for the human ends the opening deal. Setting m__dealOutOppCardFinished
			// here leaves the deal cycle in p_draw in a finished state.
			if (m__isInitialDealOut && m__playerCards.p_Count() == 6)
			{
				m__isInitialDealOut = false;
				m__dealOutStop=true;
				m__dealOutOppCardFinished=true;
			}
			// After the opening, dealing stops as soon as the requested number of cards has been
			// drawn.
			if (m__isInitialDealOut == false && m__pullXCardsFromStack == 0)
			{
				m__dealOutStop=true;		// Stop if x cards were pulled by player
			}
		}
	}
	
	// Creates a random stack from played cards
	public final void p_reShuffle()
	{
		// Put all played cards into random cardsStack		
		m__reShuffleStack.p_Clear();
		// Pops the top card before the loop so it stays visible. l, captured before the loop empties
		// m__playedCards, counts the gathered cards and those still on m__cardsStack, so it tells
		// the second loop when every gathered card has been pushed back.
		int p = m__playedCards.p_Pop();	// Keep last played card back
		int l = m__playedCards.p_Length2()+m__cardsStack.p_Length2();
		
		// The loop body runs before the length check, so at least one card must lie below the top
		// card. Otherwise p_Pop is called on an empty stack.
		while(true)
		{
			int p3 = m__playedCards.p_Pop();
			m__reShuffleStack.p_AddLast2(p3);
			if (m__playedCards.p_Length2() == 0) break;
		}
		while(true)
		{
			if (m__reShuffleStack.p_Count() == 0) break;		// No cards left to choose
			int t = (int)bb_random.g_Rnd2(0.0f,m__reShuffleStack.p_Count());		// Choose random card
			int p2 = m__reShuffleStack.p_ToArray()[t];
			m__cardsStack.p_Push4(p2);
			m__reShuffleStack.p_RemoveEach(p2);
			// Stops once l cards are on m__cardsStack. p_draw calls this method when fewer than 2
			// cards remain on the stack, and those stay under the shuffled ones.
			if (m__cardsStack.p_Length2() == l) break;
		}
		// Restores the kept top card, so the matching rules in p_doCardsMatch still see the same
		// card on the pile.
		m__playedCards.p_Push4(p);		// Put last played card again onto playedCardsStack
	}
	
	// Let opponent play out a card with animation
	public final void p_playOutOpponent(c_Card c)
	{
		if (m__currentPlayer < 2) return;
		if (m__oppPlayOutStartTime == 0)
		{
			m__oppPlayOutFinished=false;
			m__oppPlayOutStartTime = bb_app.g_Millisecs();
			if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(3),1,0);		// Playout sound
		}
		c_List3 opponentsCards = null;
		float pileX=0f;
		if (m__currentPlayer == 2)
		{
			opponentsCards = m__opp1Cards;
			pileX = 360+-264f;
		} else if (m__currentPlayer == 3)
		{
			opponentsCards = m__opp2Cards;
			pileX = 360f;
		} else if (m__currentPlayer == 4)
		{
			opponentsCards = m__opp3Cards;
			pileX = 360+264f;
		}
		int t = bb_app.g_Millisecs()-m__oppPlayOutStartTime;
		if (t < m__dealOutSpeed)
		{
			float j=1.0f;
			if (t < m__dealOutSpeed/2)
			{
				j = 1.0f - (float)t/(float)(m__dealOutSpeed/2);
			} else
			{
				j = (float)(t-(m__dealOutSpeed/2))/(float)(m__dealOutSpeed/2);
			}
			int p = c.m__type;
			int p2 = 8;		// Card back
			if (p > 31)
			{
				p -= 32;
				p2 = 9;		// Other card back for cards above 31
			}
			float dx = 440f-pileX;
			float dy = bb_globals.g_gMiddleAreaHeight/2f-136f;
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(
				pileX+(dx * (float)t/(float)m__dealOutSpeed),
				(dy * (float)t/(float)m__dealOutSpeed)+136f);
			bb_graphics.g_Scale(j,1.0f);
			if (t < m__dealOutSpeed/2)
			{
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(p2),0,0,0);		//Backside of card
			} else
			{
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
				bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(7),0,0,p);	//Draw card
			}
			bb_graphics.g_PopMatrix();
		
		} else
		{
			m__oppPlayOutFinished=true;
			m__oppPlayOutStartTime=0;
			bb_graphics.g_PushMatrix();
			int p = c.m__type;
			if (p > 31) p-=32;
			bb_graphics.g_Translate(
				440,
				bb_globals.g_gMiddleAreaHeight/2f);
			bb_graphics.g_Scale(1.0f,1.0f);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),4,4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(7),0,0,p);	//Reset position and draw card
			m__playedCards.p_Push4(c.m__type);		// Add played card to stack of played cards
			// A seven played by an opponent adds 2 to the pending draw count, the same as when the
			// human plays one.
			if (p == 0 || p == 8 || p == 16 || p == 24)
			{
				if (bb_globals.g_gSoundEnabled) bb_audio.g_PlaySound(bb_globals.g_gSounds.p_Get(6),5,0);
				// Seven card played
				m__sevenCardActive = true;
				m__cardsToPull+=2;
			}
			bb_graphics.g_PopMatrix();
			opponentsCards.p_RemoveEach2(c);       // Remove card from opponent cards
		}
	}
	
	// Asks player for a new color
	public final void p_selectColor()
	{
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(11), 360,bb_globals.g_gMiddleAreaHeight/2f,0);
	
		if (bb_globals.g_gIsMousePressed)
		{
			// Player selects new color
			if (bb_globals.g_gCurrentMouseX > 360-256 && bb_globals.g_gCurrentMouseX < 360-128 && bb_globals.g_gCurrentMouseY > bb_globals.g_gMiddleAreaHeight/2f-64f && bb_globals.g_gCurrentMouseY < bb_globals.g_gMiddleAreaHeight/2f+64f)
			{
				//Kr
				m__selectedColor=4;		//1=Ka.. 2=He.. 3=Pi.. 4=Kr
				m__selectColorActive = false;
				m__currentPlayer++;
				if (m__currentPlayer > 4) m__currentPlayer = 1;
			}
			if (bb_globals.g_gCurrentMouseX > 360-128 && bb_globals.g_gCurrentMouseX < 360 && bb_globals.g_gCurrentMouseY > bb_globals.g_gMiddleAreaHeight/2f-64f && bb_globals.g_gCurrentMouseY < bb_globals.g_gMiddleAreaHeight/2f+64f)
			{
				//Pi
				m__selectedColor=3;		//1=Ka.. 2=He.. 3=Pi.. 4=Kr
				m__selectColorActive = false;
				m__currentPlayer++;
				if (m__currentPlayer > 4) m__currentPlayer = 1;
			}
			if (bb_globals.g_gCurrentMouseX > 360 && bb_globals.g_gCurrentMouseX < 360+128 && bb_globals.g_gCurrentMouseY > bb_globals.g_gMiddleAreaHeight/2f-64f && bb_globals.g_gCurrentMouseY < bb_globals.g_gMiddleAreaHeight/2f+64f)
			{
				//He
				m__selectedColor=2;		//1=Ka.. 2=He.. 3=Pi.. 4=Kr
				m__selectColorActive = false;
				m__currentPlayer++;
				if (m__currentPlayer > 4) m__currentPlayer = 1;
			}
			if (bb_globals.g_gCurrentMouseX > 360+128 && bb_globals.g_gCurrentMouseX < 360+256 && bb_globals.g_gCurrentMouseY > bb_globals.g_gMiddleAreaHeight/2f-64f && bb_globals.g_gCurrentMouseY < bb_globals.g_gMiddleAreaHeight/2f+64f)
			{
				//Ka
				m__selectedColor=1;		//1=Ka.. 2=He.. 3=Pi.. 4=Kr
				m__selectColorActive = false;
				m__currentPlayer++;
				if (m__currentPlayer > 4) m__currentPlayer = 1;
			}
		}
	}

	// Draw the whole GamePlay state, do everything that needs to be done 
	public final void p_draw(boolean needsReset)
	{
		int t,p,p2;
		
		bb_globals.g_gActiveGUI = bb_globals.g_gGameGUI;
		bb_globals.g_gActiveGUI.m_canHandleEvents=true;
		bb_globals.g_gActiveGUI.m_activeHandleID=2;
		
		if (m__restart)
		{
			p_restart();		// Restart game
		}
		
		if (m__startTime==0) 
			m__startTime=bb_app.g_Millisecs();
		t = bb_app.g_Millisecs()-m__startTime;
		
		if (needsReset==true)
			bb_graphics.g_SetAlpha(1.0f);	// Reset alpha
		
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(1), 360,bb_globals.g_gBottomScreen/2f,0);  // Draw Background
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(2), 0,bb_globals.g_gMiddleAreaHeight,0);
	
		bb_graphics.g_SetAlpha(bb_globals.g_gAlpha);
		
		// Draw stack card
		if (m__cardsStack.p_Top() > 31)
		{
			p2 = 9;		// Other card back for cards above 31
		}else
			p2 = 8;		// Card back
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),280+4,bb_globals.g_gMiddleAreaHeight/2f+4,0);
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(p2),280,bb_globals.g_gMiddleAreaHeight/2f,0);	//Draw Cardsback at stack

		// Draw position of played cards
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(21), 440,bb_globals.g_gMiddleAreaHeight/2f,0);
	
		// Draw last played card
		if (m__playedCards.p_Length2() > 0)
		{
			p = m__playedCards.p_Top();
			if (p > 31) p -= 32;
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(16),440+4,bb_globals.g_gMiddleAreaHeight/2f+4,0);
			bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(7),440,bb_globals.g_gMiddleAreaHeight/2f,p);
		}

		// The first card is turned up only after the opening deal has stopped and while the pile
		// is still empty.
		if (m__dealOutStop && m__playedCards.p_Length2() == 0) p_showFirstCard();
	
		p_drawOpponentCards();
	
		p_drawPlayerCards();
	
		if (p_hasSomeoneWon() == false)
		{
			if (m__gameStarted)
				p_drawPlayerStatus();
		
			// The opening deal waits 500 ms after the first frame. It then cycles opp1, opp2, opp3
			// and the human, one card each, until p_dealOut sets m__dealOutStop once the human
			// holds six cards.
			if (t > 500 && m__dealOutStop == false)
			{
				if (m__currentPlayer == 2 && m__dealOutOppCardFinished == false)
				{
					p_dealOutOpponent();		// Deal out card with opp1
				} else if (m__currentPlayer == 2 && m__dealOutOppCardFinished == true)
				{
					m__dealOutOppCardFinished=false;		// Ready for next cardsDeal
					m__currentPlayer=3;
				} else if (m__currentPlayer == 3 && m__dealOutOppCardFinished == false)
				{
					p_dealOutOpponent();		// Deal out card with opp2
				}else if (m__currentPlayer == 3 && m__dealOutOppCardFinished == true)
				{
					m__dealOutOppCardFinished=false;		// Ready for next cardsDeal
					m__currentPlayer=4;
				} else if (m__currentPlayer == 4 && m__dealOutOppCardFinished == false)
				{
					p_dealOutOpponent();		// Deal out card with opp3
				} else if (m__currentPlayer == 4 && m__dealOutOppCardFinished == true)
				{
					m__dealOutCardFinished=false;
					// While the turn passes back to the human, m__drawAllCards lets
					// p_drawPlayerCards show every card held, including the last one.
					m__drawAllCards=true;
					m__dealOutOppCardFinished=false;
					m__currentPlayer = 1;
				
				}
				else if (m__currentPlayer == 1 && m__dealOutCardFinished == false)
				{
					m__drawAllCards=false;
					p_dealOut();				//Player pulls
				} else if (m__currentPlayer == 1 && m__dealOutCardFinished == true)
				{
					m__dealOutCardFinished=true;
					m__currentPlayer = 2;
				} 
			
			}
		
			if (m__pullXCardsFromStack > 0)
			{
				p_dealOut();
			}
			
			// The pile is turned into a new stack before the stack runs out, so the next draw
			// always has a card.
			if (m__cardsStack.p_Length2() < 2) p_reShuffle();
			if (m__gameStarted)
				bb_ai.g_PerformAI();							// Let AI perform his moves
		
			if (m__selectColorActive && m__currentPlayer == 1)
			{
				p_selectColor();		// Select new cards color to be played
			}
		}
	
		// Draw player money
		bb_graphics.g_DrawImage(bb_globals.g_gImages.p_Get(18),360,bb_globals.g_gMiddleAreaHeight-24f-64f,0);
		bb_globals.g_gFontSmall.p_DrawText3(bb_utils.g_IntToString(bb_globals.g_gSPMoney), 360,bb_globals.g_gMiddleAreaHeight-48f, 2);
	
		// Update GUI
		bb_globals.g_gGameGUI.p_update();
		bb_globals.g_gGameGUI.p_paint();
	}
	
	// Get name of card
	public final String p_getCardName(int c)
	{
		// Returns a short label such as "Ka-7" for a card value 0..63. Any other value returns an
		// empty string.
		int t=c;
		if (t > 31) t-=32;		// Cards above 31 map to the same faces
		if (t == 0) return "Ka-7";
		if (t == 1) return "Ka-8";
		if (t == 2) return "Ka-9";
		if (t == 3) return "Ka-10";
		if (t == 4) return "Ka-B";
		if (t == 5) return "Ka-D";
		if (t == 6) return "Ka-K";
		if (t == 7) return "Ka-A";
		if (t == 8) return "He-7";
		if (t == 9) return "He-8";
		if (t == 10) return "He-9";
		if (t == 11) return "He-10";
		if (t == 12) return "He-B";
		if (t == 13) return "He-D";
		if (t == 14) return "He-K";
		if (t == 15) return "He-A";
		if (t == 16) return "Pi-7";
		if (t == 17) return "Pi-8";
		if (t == 18) return "Pi-9";
		if (t == 19) return "Pi-10";
		if (t == 20) return "Pi-B";
		if (t == 21) return "Pi-D";
		if (t == 22) return "Pi-K";
		if (t == 23) return "Pi-A";
		if (t == 24) return "Kr-7";
		if (t == 25) return "Kr-8";
		if (t == 26) return "Kr-9";
		if (t == 27) return "Kr-10";
		if (t == 28) return "Kr-B";
		if (t == 29) return "Kr-D";
		if (t == 30) return "Kr-K";
		if (t == 31) return "Kr-A";
		return "";
	}
	
	// Get score that card gives
	public final int p_getCardScore(int c)
	{
		int t=c;
		if (t > 31) t-=32;		// Cards above 31 map to the same faces
		if (t == 0) return 7;
		if (t == 8) return 7;
		if (t == 16) return 7;
		if (t == 24) return 7;
		if (t == 1) return 8;
		if (t == 9) return 8;
		if (t == 17) return 8;
		if (t == 25) return 8;
		if (t == 2) return 9;
		if (t == 10) return 9;
		if (t == 18) return 9;
		if (t == 26) return 9;
		if (t == 3) return 10;
		if (t == 11) return 10;
		if (t == 19) return 10;
		if (t == 27) return 10;
		if (t == 4) return 10;
		if (t == 12) return 10;
		if (t == 20) return 10;
		if (t == 28) return 10;
		if (t == 5) return 10;
		if (t == 13) return 10;
		if (t == 21) return 10;
		if (t == 29) return 10;
		if (t == 6) return 10;
		if (t == 14) return 10;
		if (t == 22) return 10;
		if (t == 30) return 10;
		if (t == 7) return 11;
		if (t == 15) return 11;
		if (t == 23) return 11;
		if (t == 31) return 11;
		return 0;
	}
	
}
