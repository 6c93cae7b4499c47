/*
 * A source whose pending asynchronous events are handled by p_UpdateAsyncEvents.
 */
package com.galmelio.mau;

interface c_IAsyncEventSource {
    void p_UpdateAsyncEvents();
}
