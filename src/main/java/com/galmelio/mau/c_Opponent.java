package com.galmelio.mau;

/**
 * A computer opponent; money is kept in hundredths.
 */
class c_Opponent {
    String m__name = "";
    /**
     * Hundredths, so 10000 means 100.00.
     */
    int m__money;

    public final c_Opponent m_Opponent_new(String name, int money) {
        m__name = name;
        m__money = money;
        return this;
    }
}
