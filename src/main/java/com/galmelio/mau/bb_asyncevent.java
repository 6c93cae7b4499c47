package com.galmelio.mau;

class bb_asyncevent {

    static c_Stack2 g__sources;
    static c_IAsyncEventSource g__current;

    public static int g_UpdateAsyncEvents() {
        // This guard makes a nested call, made while sources are being updated, return at once.
        if (g__current != null) {
            return 0;
        }
        int i = 0;
        while (i < g__sources.p_Length2()) {
            g__current = g__sources.p_Get(i);
            g__current.p_UpdateAsyncEvents();
            // a source that removed itself clears g__current; the next one now sits at index i
            if (g__current != null) {
                i++;
            }
        }
        g__current = null;
        return 0;
    }

}
