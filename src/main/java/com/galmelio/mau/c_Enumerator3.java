package com.galmelio.mau;

class c_Enumerator3 {
    c_List3 m__list;
    c_Node8 m__curr;

    public final c_Enumerator3 m_Enumerator_new(c_List3 list) {
        m__list = list;
        // The head is a sentinel. In an empty list its successor is the head itself, so p_HasNext
        // is false at once.
        m__curr = list.m__head.m__succ;
        return this;
    }

    /**
     * Steps on past nodes removed since they were reached (their successor no longer links back
     * to them), so removing during the loop is tolerated.
     */
    public final boolean p_HasNext() {
        while (m__curr.m__succ.m__pred != m__curr) {
            m__curr = m__curr.m__succ;
        }
        return m__curr != m__list.m__head;
    }

    public final c_Card p_NextObject() {
        c_Card data = m__curr.m__data;
        m__curr = m__curr.m__succ;
        return data;
    }
}
