package com.galmelio.mau;

/**
 * A card of value 0..63 in a hand, with what the hand's drawing keeps of it.
 */
class c_Card {
    /**
     * bb_ai reads this modulo 32, so values 32 apart match in suit and rank there.
     */
    int m__type;
    boolean m__canBePlayed;
    float m__alpha = 1.0f;
    boolean m__isSelected;
    float m__lastX;
    float m__lastY;
    float m__lastAngle;

    public final c_Card m_Card_new(int type) {
        m__type = type;
        return this;
    }
}
