package com.galmelio.mau;

/**
 * Node of a c_List3. The list's head is a sentinel node whose data is null.
 */
class c_Node8 {
    c_Node8 m__succ;
    c_Node8 m__pred;
    c_Card m__data;

    /**
     * Links the new node in between pred and succ.
     */
    public final c_Node8 m_Node_new(c_Node8 succ, c_Node8 pred, c_Card data) {
        m__succ = succ;
        m__pred = pred;
        m__data = data;
        // Own links are set first; on an empty list succ and pred are both the head, which then
        // points both ways at the new node.
        succ.m__pred = this;
        pred.m__succ = this;
        return this;
    }

    /**
     * A sentinel that links to itself.
     */
    public final c_Node8 m_Node_new2() {
        m__succ = this;
        m__pred = this;
        return this;
    }

    /**
     * Unlinks the node from its neighbours. The node keeps its own links, so an enumerator standing
     * on it can step on.
     */
    public final int p_Remove() {
        // The node's own m__succ and m__pred stay, so it still points into the list.
        m__succ.m__pred = m__pred;
        m__pred.m__succ = m__succ;
        return 0;
    }
}
