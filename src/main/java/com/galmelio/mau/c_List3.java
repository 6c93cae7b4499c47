/*
 * Holds cards in a doubly linked ring of c_Node8 nodes around a head sentinel, which links to
 * itself when the list is empty. Adding, counting and removing therefore stop at the head instead
 * of testing for null. Enumerators walk the ring forwards or backwards.
 */
package com.galmelio.mau;

/**
 * Circular list of cards around the sentinel m__head.
 */
class c_List3 {
    c_Node8 m__head = new c_Node8().m_Node_new2();

    public final c_List3 m_List_new() {
        return this;
    }

    public final c_Node8 p_AddLast3(c_Card data) {
        // The head is passed as successor and its current predecessor as predecessor, so the new
        // node lands just before the sentinel, at the end. On an empty list both neighbours are
        // the head.
        return new c_Node8().m_Node_new(m__head, m__head.m__pred, data);
    }

    public final int p_Count() {
        int n = 0;
        // Counting walks the whole ring, so its cost grows with the length of the list.
        for (c_Node8 node = m__head.m__succ; node != m__head; node = node.m__succ) {
            n++;
        }
        return n;
    }

    /**
     * Null when the list is empty.
     */
    public final c_Card p_Last() {
        return m__head.m__pred.m__data;
    }

    public final c_Enumerator3 p_ObjectEnumerator() {
        return new c_Enumerator3().m_Enumerator_new(this);
    }

    public final c_BackwardsList p_Backwards() {
        return new c_BackwardsList().m_BackwardsList_new(this);
    }

    public final int p_RemoveEach2(c_Card value) {
        // After p_Remove the loop still reads node.m__succ, which works because a removed node
        // keeps its own links. Cards match by identity, and every matching node is unlinked.
        for (c_Node8 node = m__head.m__succ; node != m__head; node = node.m__succ) {
            if (node.m__data == value) {
                node.p_Remove();
            }
        }
        return 0;
    }

    public final int p_Clear() {
        // Only the sentinel is reset. The old nodes still point at each other but can no longer be
        // reached from the head.
        m__head.m__succ = m__head;
        m__head.m__pred = m__head;
        return 0;
    }
}
